package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts a baja:Enum to a baja:StatusNumeric.
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:Enum", to = "baja:StatusNumeric"),
  agent = @AgentOn(types = "baja:ConversionLink")
)

public final class BEnumToStatusNumeric extends BConverter implements BIAgent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BEnumToStatusNumeric.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BEnum value                 = (BEnum)from;
    BStatusNumeric statusNumeric = (BStatusNumeric)to;
    
    statusNumeric.setValue(value.getOrdinal());
    statusNumeric.setStatus(BStatus.ok);
    return statusNumeric;
  }


}
