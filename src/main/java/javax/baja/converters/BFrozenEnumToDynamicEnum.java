package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts a baja:FrozenEnum to a baja:DynamicEnum.
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:FrozenEnum", to = "baja:DynamicEnum"),
  agent = @AgentOn(types = "baja:ConversionLink")
)

public final class BFrozenEnumToDynamicEnum extends BConverter implements BIAgent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BFrozenEnumToDynamicEnum.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BFrozenEnum   value  = (BFrozenEnum)from;
    BDynamicEnum accept = (BDynamicEnum)to;
    // look up the ordinal in the target's own range
    return accept.getRange().get(value.getOrdinal(), true);
  }


}
