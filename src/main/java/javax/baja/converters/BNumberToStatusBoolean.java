package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BNumberToStatusBoolean converts BNumber to a BStatusBoolean.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:StatusBoolean") }
)
@NiagaraProperty(
  name="falseValue",
  type="double",
  defaultValue="BBoolean.FALSE.getOrdinal()"
)
public final class BNumberToStatusBoolean extends BConverter implements BIAgent
{
/*-
class BNumberToStatusBoolean
{
 properties
  falseValue : double
    default { [
      BBoolean.FALSE.getOrdinal()
    ] }
}
-*/
  
/*+ ------------------------------------------------------------
    BEGIN GENERATED CODE -- DO NOT EDIT
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Property "falseValue"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code falseValue} property.
   * @see #getFalseValue
   * @see #setFalseValue
   */
  @Generated
  public static final Property falseValue = newProperty(0, BBoolean.FALSE.getOrdinal(), null);
  
  /**
   * Get the {@code falseValue} property.
   * @see #falseValue
   */
  @Generated
  public double getFalseValue() { return getDouble(falseValue); }
  
  /**
   * Set the {@code falseValue} property.
   * @see #falseValue
   */
  @Generated
  public void setFalseValue(double v) { setDouble(falseValue, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BNumberToStatusBoolean.class);
  
/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////

  @Override
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusBoolean statusBoolean = (BStatusBoolean)to;
    if ((from instanceof BFloat && from == BFloat.NaN) ||
        (from instanceof BDouble && from == BDouble.NaN))
    {
      statusBoolean.setStatus(BStatus.NULL);
      return statusBoolean;
    }

    BNumber value = (BNumber)from;
    statusBoolean.setValue(value.getDouble() != getFalseValue());
    statusBoolean.setStatus(BStatus.ok);
    return statusBoolean;
  }

}
