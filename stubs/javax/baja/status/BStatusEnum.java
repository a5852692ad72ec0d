// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.status;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BIEnum;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStatusEnum
  extends BStatusValue
  implements BIEnum
{
  public static final Property value = newProperty(0, BDynamicEnum.DEFAULT, null);

  public BDynamicEnum getValue() { return (BDynamicEnum)get(value); }

  public void setValue(BDynamicEnum v) { set(value, v, null); }

  public BEnum getEnum() { return getValue(); }

  public static final Type TYPE = Sys.loadType(BStatusEnum.class);
  public Type getType() { return TYPE; }

  public BStatusEnum() {}

  public BStatusEnum(BDynamicEnum v, BStatus s)
  {
    setValue(v);
    setStatus(s);
  }

  public BValue getValueValue() { return get(value); }
}
