// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Enum value of any ordinal, with the range that names it (the ordinal may lie outside). */
public final class BDynamicEnum
  extends BEnum
{
  public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, BEnumRange.DEFAULT);

  public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range); }

  private BDynamicEnum(int ordinal, BEnumRange range)
  {
    this.ordinal = ordinal;
    this.range = range == null ? BEnumRange.DEFAULT : range;
  }

  public static final Type TYPE = Sys.loadType(BDynamicEnum.class);
  public Type getType() { return TYPE; }

  public int getOrdinal() { return ordinal; }

  public BEnumRange getRange() { return range; }

  public String encodeToString() { return Integer.toString(ordinal); }

  public BObject decodeFromString(String s) { return make(Integer.parseInt(s), range); }

  public boolean equals(Object o)
  {
    return o instanceof BDynamicEnum && ((BDynamicEnum)o).ordinal == ordinal && ((BDynamicEnum)o).range.equals(range);
  }

  public int hashCode() { return ordinal; }

  private final int ordinal;
  private final BEnumRange range;
}
