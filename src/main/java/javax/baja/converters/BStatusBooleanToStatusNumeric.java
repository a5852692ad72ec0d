package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusBooleanToStatusNumeric.
 *
 * @see javax.baja.status.BStatusBoolean
 * @see javax.baja.status.BStatusNumeric
 */
@NiagaraType(
   agent = @AgentOn( types = { "baja:ConversionLink" }),
   adapter = @Adapter(from = "baja:StatusBoolean", to = "baja:StatusNumeric")
)
public final class BStatusBooleanToStatusNumeric
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusNumeric statusNumeric = (BStatusNumeric)to;
    BStatusBoolean statusBoolean = (BStatusBoolean)from;
    statusNumeric.setValue(((BBoolean)statusBoolean.getValueValue()).getOrdinal());
    statusNumeric.setStatus(statusBoolean.getStatus());
    return statusNumeric;
  }

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusBooleanToStatusNumeric.class);
}
