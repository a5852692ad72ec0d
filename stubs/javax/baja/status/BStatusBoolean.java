// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.status;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BIBoolean;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStatusBoolean
  extends BStatusValue
  implements BIBoolean
{
  public static final Property value = newProperty(0, false, null);

  public boolean getValue() { return getBoolean(value); }

  public void setValue(boolean v) { setBoolean(value, v, null); }

  public boolean getBoolean() { return getValue(); }

  /** The boolean as an enum. */
  public BEnum getEnum() { return (BBoolean)get(value); }

  public static final Type TYPE = Sys.loadType(BStatusBoolean.class);
  public Type getType() { return TYPE; }

  public BStatusBoolean() {}

  public BStatusBoolean(boolean v, BStatus s)
  {
    setValue(v);
    setStatus(s);
  }

  public BValue getValueValue() { return get(value); }
}
