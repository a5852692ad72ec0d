package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusEnumToStatusBoolean converts a BStatusEnum to a BStatusBoolean.
 * The boolean value is determined by comparing its value to the falseValue
 * property. If the enum ordinal is equal to falseValue then false is returned
 * as the value.  Otherwise true is returned.
 *
 */
@NiagaraType(
  agent = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:StatusEnum", to = "baja:StatusBoolean")
)
@NiagaraProperty
(
  name = "falseValue",
  type = "int",
  defaultValue = "0"
)
public final class BStatusEnumToStatusBoolean extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  
////////////////////////////////////////////////////////////////
// falseValue - base 
////////////////////////////////////////////////////////////////

  /** Slot for the falseValue property, based on the enum ordinal.*/
  @Generated
  public static final Property falseValue = newProperty(0, 0, null);
  
  /** Get the falseValue property, based on the enum ordinal.*/
  @Generated
  public int getFalseValue() { return getInt(falseValue); }
  
  /** Set the falseValue property, based on the enum ordinal.*/
  @Generated
  public void setFalseValue(int v) { setInt(falseValue, v, null); }

//////////////////////////////////////////////////////////////// 
//     Type 
//////////////////////////////////////////////////////////////// 

  @Override 
  @Generated
  public Type getType() { return TYPE; } 
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusEnumToStatusBoolean.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  /**
   * Convert from BStatusEnum to BStatusBoolean.
   */
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusEnum         value         = (BStatusEnum)from;
    BStatusBoolean      statusBoolean = (BStatusBoolean)to;    
    
    statusBoolean.setValue(value.getEnum().getOrdinal() != getFalseValue());
    statusBoolean.setStatus(value.getStatus());
        
    return statusBoolean;
  } 

}
