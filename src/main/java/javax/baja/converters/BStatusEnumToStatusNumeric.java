package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusEnumToStatusNumeric converts a BStatusEnum to a BStatusNumeric.
 *
 */
@NiagaraType(
  agent = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:StatusEnum", to = "baja:StatusNumeric")
)
public final class BStatusEnumToStatusNumeric extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusEnumToStatusNumeric.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  /**
   * Convert from BStatusEnum to BStatusNumeric.
   */
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusEnum        statusEnum = (BStatusEnum)from;
    BStatusNumeric statusNumeric  = (BStatusNumeric)to;

    statusNumeric.setValue(statusEnum.getValue().getOrdinal());
    statusNumeric.setStatus(statusEnum.getStatus());

    return statusNumeric;
  }

}
