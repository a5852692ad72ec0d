package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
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
    to   = "baja:StatusNumeric"
  )
)
public final class BStringToStatusNumeric extends BConverter
  implements BIAgent
{
  public BObject convert(BObject from, BObject to, Context cx)
  {
    String s = from.toString(cx);
    BStatusNumeric statusNumeric = (BStatusNumeric)to;
    try
    {
      statusNumeric.setValue(Double.parseDouble(s));
      statusNumeric.setStatus(BStatus.ok);
    }
    catch(NumberFormatException nfe)
    {
      statusNumeric.setStatus(BStatus.fault);
    }
    return statusNumeric;
  }

////////////////////////////////////////////////////////////////
// <Generated>
////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStringToStatusNumeric.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

}
