// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Double value; NaN is a singleton (compared with ==). */
public final class BDouble
  extends BNumber
{
  public static final BDouble NaN = new BDouble(Double.NaN);
  public static final BDouble DEFAULT = new BDouble(0d);

  public static BDouble make(double v) { return Double.isNaN(v) ? NaN : v == 0d ? DEFAULT : new BDouble(v); }

  private BDouble(double v) { this.v = v; }

  public static final Type TYPE = Sys.loadType(BDouble.class);
  public Type getType() { return TYPE; }

  public double getDouble() { return v; }

  public String toString(Context cx) { return toString(v, cx); }

  /** The value with the "precision" facet's decimal places and the "units" facet's symbol. */
  public static String toString(double v, Context cx)
  {
    BObject precision = cx == null ? null : cx.getFacet("precision");
    BObject units = cx == null ? null : cx.getFacet("units");
    String s;
    if (Double.isNaN(v)) s = "nan";
    else if (Double.isInfinite(v)) s = v > 0 ? "+inf" : "-inf";
    else if (precision instanceof BNumber)
      s = new BigDecimal(v).setScale(((BNumber)precision).getInt(), RoundingMode.HALF_UP).toPlainString();
    else s = Double.toString(v);
    return units == null ? s : s + " " + units.toString(cx);
  }

  public String encodeToString() { return Double.isNaN(v) ? "nan" : Double.toString(v); }

  public BObject decodeFromString(String s) { return s.equals("nan") ? NaN : make(Double.parseDouble(s)); }

  private final double v;
}
