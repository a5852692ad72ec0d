// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

public final class BLong
  extends BNumber
{
  public static final BLong DEFAULT = new BLong(0);

  public static BLong make(long v) { return v == 0 ? DEFAULT : new BLong(v); }

  private BLong(long v) { this.v = v; }

  public static final Type TYPE = Sys.loadType(BLong.class);
  public Type getType() { return TYPE; }

  public double getDouble() { return v; }

  public long getLong() { return v; }

  public int getInt() { return (int)v; }

  public String encodeToString() { return Long.toString(v); }

  public BObject decodeFromString(String s) { return make(Long.parseLong(s)); }

  private final long v;
}
