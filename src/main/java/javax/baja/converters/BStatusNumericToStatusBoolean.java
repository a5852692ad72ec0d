package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusNumericToStatusBoolean converts a BStatusNumeric to a BStatusBoolean.
 * The boolean value is computed as value != 0.0.
 *
 */
@NiagaraType(
  agent = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:StatusNumeric", to = "baja:StatusBoolean")
)
public final class BStatusNumericToStatusBoolean extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusNumericToStatusBoolean.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  /**
   * Convert from BStatusNumeric to BStatusBoolean.
   */
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusNumeric        statusNumeric = (BStatusNumeric)from;
    BStatusBoolean statusBoolean  = (BStatusBoolean)to;

    statusBoolean.setValue(statusNumeric.getValue() != 0);
    statusBoolean.setStatus(statusNumeric.getStatus());

    return statusBoolean;
  }

}
