// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.status;

import javax.baja.sys.BDouble;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStatusNumeric
  extends BStatusValue
{
  public static final Property value = newProperty(0, BDouble.DEFAULT, null);

  public double getValue() { return getDouble(value); }

  public void setValue(double v) { setDouble(value, v, null); }

  public double getNumeric() { return getValue(); }

  public static final Type TYPE = Sys.loadType(BStatusNumeric.class);
  public Type getType() { return TYPE; }

  public BStatusNumeric() {}

  public BStatusNumeric(double v, BStatus s)
  {
    setValue(v);
    setStatus(s);
  }

  public BValue getValueValue() { return get(value); }

  public String toString(Context cx) { return BDouble.toString(getValue(), cx) + " " + getStatus().toString(cx); }
}
