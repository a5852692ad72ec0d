package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusNumericToStatusEnum converts a BStatusNumeric to a BStatusEnum.
 *
 */
@NiagaraType(
  agent = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:StatusNumeric", to = "baja:StatusEnum")
)
public final class BStatusNumericToStatusEnum extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusNumericToStatusEnum.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  /**
   * Convert from BStatusNumeric to BStatusEnum.
   */
  public BObject convert(BObject from, BObject to, Context cx)
  {              
    BStatusNumeric        statusNumeric = (BStatusNumeric)from;                                
    BStatusEnum statusEnum  = (BStatusEnum)to;
    
    statusEnum.setValue(
      BDynamicEnum.make((int)statusNumeric.getValue(), statusEnum.getValue().getRange()));
    statusEnum.setStatus(statusNumeric.getStatus());

    return statusEnum;
  }
}
