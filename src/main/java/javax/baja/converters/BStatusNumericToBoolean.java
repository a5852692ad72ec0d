package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusNumericToBoolean converts from BStatusNumeric to a BBoolean.
 * <p>
 * The conversion result is determined by comparing the numeric value to the
 * falseValue property.  If the numeric value is equal to falseValue, then 
 * BBoolean.FALSE is returned.  Otherwise BBoolean.TRUE is returned.  The 
 * default falseValue is equivalent to BBoolean.FALSE.getOrdinal().
 *
 */
@NiagaraType(
  agent = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:StatusNumeric", to = "baja:Boolean")
)
@NiagaraProperty
(
  name = "falseValue",
  type = "double",
  defaultValue = "BBoolean.FALSE.getOrdinal()"
)
public final class BStatusNumericToBoolean extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  
////////////////////////////////////////////////////////////////
// falseValue - base 
////////////////////////////////////////////////////////////////

  /** Slot for the <code>falseValue - base.</code>*/
  @Generated
  public static final Property falseValue = newProperty(0, BBoolean.FALSE.getOrdinal(), null);
  
  /** Get the <code>falseValue - base.</code>
    *
   */
  @Generated
  public double getFalseValue() { return getDouble(falseValue); }
  
  /** Set the <code>falseValue - base.</code>
    *
   */
  @Generated
  public void setFalseValue(double v) { setDouble(falseValue, v, null); }

//////////////////////////////////////////////////////////////// 
//     Type 
//////////////////////////////////////////////////////////////// 

  @Override 
  @Generated
  public Type getType() { return TYPE; } 
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusNumericToBoolean.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  /**
   * Convert from BStatusNumeric to a BBoolean.
   */
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusNumeric statusNumeric = (BStatusNumeric)from;
    if (statusNumeric.getStatus().isNull()) return to;
    return BBoolean.make(statusNumeric.getValue() != getFalseValue());
  } 

}
