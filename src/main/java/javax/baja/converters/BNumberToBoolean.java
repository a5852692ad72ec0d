package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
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
 * BNumberToBoolean converts BNumber to a BBoolean.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:Boolean") }
)
@NiagaraProperty(
  name="falseValue",
  type="double",
  defaultValue="BBoolean.FALSE.getOrdinal()"
)
public final class BNumberToBoolean extends BConverter implements BIAgent
{
/*-
class BNumberToBoolean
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
  public static final Type TYPE = Sys.loadType(BNumberToBoolean.class);

/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////

  @Override
  public BObject convert(BObject from, BObject to, Context cx)
  {
    if ((from instanceof BFloat && from == BFloat.NaN) ||
        (from instanceof BDouble && from == BDouble.NaN))
      return to;
      
    return BBoolean.make(((BNumber)from).getDouble() != getFalseValue());
  }

}
