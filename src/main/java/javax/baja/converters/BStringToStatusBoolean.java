package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

@NiagaraType
(
  agent = @AgentOn
  (
    types = { "baja:ConversionLink" }
  ),
  adapter = @Adapter
  (
    from = "baja:String",
    to   = "baja:StatusBoolean"
  )
)
@NiagaraProperty
(
  name = "falseValue",
  type = "String",
  defaultValue = "String.valueOf(false)"
)
public final class BStringToStatusBoolean extends BConverter
  implements BIAgent
{
  public BObject convert(BObject from, BObject to, Context cx)
  {
    String s = from.toString(cx);
    BStatusBoolean statusBoolean = (BStatusBoolean)to;
    statusBoolean.setValue(!(s.equalsIgnoreCase(getFalseValue().toString())));
    statusBoolean.setStatus(BStatus.ok);
    
    return statusBoolean;
  }

////////////////////////////////////////////////////////////////
// <Generated>
////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
// Property "falseValue"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>falseValue</code> property.
   * @see javax.baja.converters.BStringToStatusBoolean#getFalseValue
   * @see javax.baja.converters.BStringToStatusBoolean#setFalseValue
   */
  @Generated
  public static final Property falseValue = newProperty(0, String.valueOf(false), null);
  
  /**
   * Get the <code>falseValue</code> property.
   * @see javax.baja.converters.BStringToStatusBoolean#falseValue
   */
  @Generated
  public String getFalseValue() { return getString(falseValue); }
  
  /**
   * Set the <code>falseValue</code> property.
   * @see javax.baja.converters.BStringToStatusBoolean#falseValue
   */
  @Generated
  public void setFalseValue(String v) { setString(falseValue, v, null); }
  
////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStringToStatusBoolean.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

}
