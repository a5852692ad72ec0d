package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;
import javax.baja.util.BFormat;

@NiagaraType
(
  agent = @AgentOn
  (
    types = { "baja:ConversionLink" }
  ),
  adapter = @Adapter
  (
    from = "baja:Value",
    to   = "baja:String"
  )
)
@NiagaraProperty
(
  name = "format",
  type = "BFormat",
  defaultValue = "BFormat.make(\"%.%\")"
)
public final class BValueToString extends BConverter
  implements BIAgent
{

////////////////////////////////////////////////////////////////
//  BConverter interface
////////////////////////////////////////////////////////////////
  
  public BObject convert(BObject from, BObject to, Context cx)
  {
    return BString.make(getFormat().format(from, cx));
  }

////////////////////////////////////////////////////////////////
// <Generated>
////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
// Property "format"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>format</code> property.
   * @see javax.baja.converters.BValueToString#getFormat
   * @see javax.baja.converters.BValueToString#setFormat
   */
  @Generated
  public static final Property format = newProperty(0, BFormat.make("%.%"), null);
  
  /**
   * Get the <code>format</code> property.
   * @see javax.baja.converters.BValueToString#format
   */
  @Generated
  public BFormat getFormat() { return (BFormat)get(format); }
  
  /**
   * Set the <code>format</code> property.
   * @see javax.baja.converters.BValueToString#format
   */
  @Generated
  public void setFormat(BFormat v) { set(format, v, null); }
  
////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BValueToString.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

}
