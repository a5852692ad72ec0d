package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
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
    to   = "baja:Ord"
  )
)
public final class BStringToOrd extends BConverter
  implements BIAgent
{

////////////////////////////////////////////////////////////////
//  BConverter interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    String s = from.toString(cx);
    if (s.length() == 0 || s.equalsIgnoreCase(BOrd.NULL.toString()))
      return BOrd.NULL;
    return BOrd.make(s);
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
  public static final Type TYPE = Sys.loadType(BStringToOrd.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

}
