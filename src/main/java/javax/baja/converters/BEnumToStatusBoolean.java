package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts a baja:Enum to a baja:StatusBoolean
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:Enum", to = "baja:StatusBoolean"),
  agent = @AgentOn(types = "baja:ConversionLink")
)
@NiagaraProperty( name = "falseValue", type = "int", defaultValue = "0")

public final class BEnumToStatusBoolean extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "falseValue"

  /**
   * Slot for the {@code falseValue} property.
   * value of ordinal to consider false, all other values considered true
   * @see javax.baja.converters.BEnumToStatusBoolean#getFalseValue
   * @see javax.baja.converters.BEnumToStatusBoolean#setFalseValue
   */
  @Generated
  public static final Property falseValue = newProperty(0, 0, null);
  
  /**
   * Get the {@code falseValue} property.
   * value of ordinal to consider false, all other values considered true
   * @see javax.baja.converters.BEnumToStatusBoolean#falseValue
   */
  @Generated
  public int getFalseValue() { return getInt(falseValue); }
  
  /**
   * Set the {@code falseValue} property.
   * value of ordinal to consider false, all other values considered true
   * @see javax.baja.converters.BEnumToStatusBoolean#falseValue
   */
  @Generated
  public void setFalseValue(int v) { setInt(falseValue, v, null); }

  //endregion Property "falseValue"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BEnumToStatusBoolean.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BEnum value            = (BEnum)from;
    BStatusBoolean statusBoolean  = (BStatusBoolean)to; 
    statusBoolean.setValue(value.getOrdinal() != getFalseValue());
    statusBoolean.setStatus(BStatus.ok);
    return statusBoolean;
  }


}
