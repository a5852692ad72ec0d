// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.status;

import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStatusString
  extends BStatusValue
{
  public static final Property value = newProperty(0, "", null);

  public String getValue() { return getString(value); }

  public void setValue(String v) { setString(value, v, null); }

  public static final Type TYPE = Sys.loadType(BStatusString.class);
  public Type getType() { return TYPE; }

  public BStatusString() {}

  public BStatusString(String v, BStatus s)
  {
    setValue(v);
    setStatus(s);
  }

  public BValue getValueValue() { return get(value); }
}
