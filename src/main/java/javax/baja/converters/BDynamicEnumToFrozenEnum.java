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
import javax.baja.sys.InvalidEnumException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts a baja:DynamicEnum to a baja:FrozenEnum
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:DynamicEnum", to = "baja:FrozenEnum"),
  agent = @AgentOn(types = "baja:ConversionLink")
)

public final class BDynamicEnumToFrozenEnum extends BConverter implements BIAgent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BDynamicEnumToFrozenEnum.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BDynamicEnum value = (BDynamicEnum)from;
    
    // check for compatible range
    try
    {
      BFrozenEnum accept = (BFrozenEnum)to;
      return accept.getRange().get(value.getOrdinal(), false);
    }
    catch(InvalidEnumException iee)
    {
      // ordinal not in the target range: keep the target unchanged
      return to;
    }
  }


}
