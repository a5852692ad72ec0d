package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts a baja:Boolean to a baja:StatusNumeric.
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:Boolean", to = "baja:StatusNumeric"),
  agent = @AgentOn(types = "baja:ConversionLink")
)
@NiagaraProperties( {
  @NiagaraProperty( name = "trueValue", type = "int", defaultValue = "BBoolean.TRUE.getOrdinal()"),
  @NiagaraProperty( name = "falseValue", type = "int", defaultValue = "BBoolean.FALSE.getOrdinal()")
} )

public final class BBooleanToStatusNumeric extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "trueValue"

  /**
   * Slot for the {@code trueValue} property.
   * Value to use when input is true
   * @see javax.baja.converters.BBooleanToStatusNumeric#getTrueValue
   * @see javax.baja.converters.BBooleanToStatusNumeric#setTrueValue
   */
  @Generated
  public static final Property trueValue = newProperty(0, BBoolean.TRUE.getOrdinal(), null);
  
  /**
   * Get the {@code trueValue} property.
   * Value to use when input is true
   * @see javax.baja.converters.BBooleanToStatusNumeric#trueValue
   */
  @Generated
  public int getTrueValue() { return getInt(trueValue); }
  
  /**
   * Set the {@code trueValue} property.
   * Value to use when input is true
   * @see javax.baja.converters.BBooleanToStatusNumeric#trueValue
   */
  @Generated
  public void setTrueValue(int v) { setInt(trueValue, v, null); }

  //endregion Property "trueValue"

  //region Property "falseValue"

  /**
   * Slot for the {@code falseValue} property.
   * Value to use when input is false
   * @see javax.baja.converters.BBooleanToStatusNumeric#getFalseValue
   * @see javax.baja.converters.BBooleanToStatusNumeric#setFalseValue
   */
  @Generated
  public static final Property falseValue = newProperty(0, BBoolean.FALSE.getOrdinal(), null);
  
  /**
   * Get the {@code falseValue} property.
   * Value to use when input is false
   * @see javax.baja.converters.BBooleanToStatusNumeric#falseValue
   */
  @Generated
  public int getFalseValue() { return getInt(falseValue); }
  
  /**
   * Set the {@code falseValue} property.
   * Value to use when input is false
   * @see javax.baja.converters.BBooleanToStatusNumeric#falseValue
   */
  @Generated
  public void setFalseValue(int v) { setInt(falseValue, v, null); }

  //endregion Property "falseValue"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BBooleanToStatusNumeric.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    boolean bool              = ((BBoolean)from).getBoolean();
    int val                   = bool ? getTrueValue() : getFalseValue();
    BStatusNumeric statusNumeric = (BStatusNumeric)to;
    statusNumeric.setValue(val);
    statusNumeric.setStatus(BStatus.ok);
    return statusNumeric;
  }

}
