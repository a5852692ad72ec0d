package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.InvalidEnumException;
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
    to   = "baja:DynamicEnum"
  )
)
public final class BStringToDynamicEnum extends BConverter
  implements BIAgent
{

////////////////////////////////////////////////////////////////
//  BConverter interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BString string = (BString)from;
    try
    {
      BDynamicEnum dynamicEnum = (BDynamicEnum)to;
      return dynamicEnum.getRange().get(string.toString());
    }
    catch(InvalidEnumException iee)
    {
      // If string value is not in enum return
      // default value.
      return to;
    }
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
  public static final Type TYPE = Sys.loadType(BStringToDynamicEnum.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

}
