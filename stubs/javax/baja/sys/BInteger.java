// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

public final class BInteger
  extends BNumber
{
  public static final BInteger DEFAULT = new BInteger(0);
  public static final BInteger MAX = new BInteger(Integer.MAX_VALUE);
  public static final BInteger MIN = new BInteger(Integer.MIN_VALUE);

  public static BInteger make(int v) { return v == 0 ? DEFAULT : v == Integer.MAX_VALUE ? MAX : new BInteger(v); }

  private BInteger(int v) { this.v = v; }

  public static final Type TYPE = Sys.loadType(BInteger.class);
  public Type getType() { return TYPE; }

  public double getDouble() { return v; }

  public int getInt() { return v; }

  public long getLong() { return v; }

  public String encodeToString() { return Integer.toString(v); }

  public BObject decodeFromString(String s) { return make(Integer.parseInt(s)); }

  private final int v;
}
