// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.units;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A unit of measure by its symbol. */
public final class BUnit
  extends BSimple
{
  public static BUnit make(String symbol) { return new BUnit(symbol); }

  private BUnit(String symbol) { this.symbol = symbol; }

  public static final Type TYPE = Sys.loadType(BUnit.class);
  public Type getType() { return TYPE; }

  /** The unit of a difference of two values: a delta unit for scales with an offset zero (°C, °F), else the unit itself. */
  public BUnit getDifferentialUnit() { return symbol.startsWith("\u00b0") ? make("\u0394" + symbol) : this; }

  public String encodeToString() { return symbol; }

  public BObject decodeFromString(String s) { return make(s); }

  public boolean equals(Object o) { return o instanceof BUnit && ((BUnit)o).symbol.equals(symbol); }

  public int hashCode() { return symbol.hashCode(); }

  private final String symbol;
}
