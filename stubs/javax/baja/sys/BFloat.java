// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Float value; NaN is a singleton (compared with ==). */
public final class BFloat
  extends BNumber
{
  public static final BFloat NaN = new BFloat(Float.NaN);
  public static final BFloat DEFAULT = new BFloat(0f);

  public static BFloat make(float v) { return Float.isNaN(v) ? NaN : v == 0f ? DEFAULT : new BFloat(v); }

  private BFloat(float v) { this.v = v; }

  public static final Type TYPE = Sys.loadType(BFloat.class);
  public Type getType() { return TYPE; }

  public double getDouble() { return v; }

  public float getFloat() { return v; }

  public String toString(Context cx) { return BDouble.toString(v, cx); }

  public String encodeToString() { return Float.isNaN(v) ? "nan" : Float.toString(v); }

  public BObject decodeFromString(String s) { return s.equals("nan") ? NaN : make(Float.parseFloat(s)); }

  private final float v;
}
