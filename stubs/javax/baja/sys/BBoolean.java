// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.util.Arrays;

/** Boolean value; an enum of two ordinals, false (0) and true (1). */
public final class BBoolean
  extends BEnum
  implements BIBoolean
{
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean TRUE = new BBoolean(true);

  public static BBoolean make(boolean b) { return b ? TRUE : FALSE; }

  private BBoolean(boolean b) { this.b = b; }

  public static final Type TYPE = Sys.loadType(BBoolean.class);
  public Type getType() { return TYPE; }

  public boolean getBoolean() { return b; }

  public int getOrdinal() { return b ? 1 : 0; }

  public BEnumRange getRange()
  {
    if (range == null) range = BEnumRange.frozen(Arrays.asList(FALSE, TRUE), Arrays.asList("false", "true"));
    return range;
  }

  public String getTag() { return b ? "true" : "false"; }

  private final boolean b;
  private static BEnumRange range;
}
