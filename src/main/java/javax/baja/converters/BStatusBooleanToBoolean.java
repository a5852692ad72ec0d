package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusBooleanToBoolean.
 *
 * @see javax.baja.status.BStatusBoolean
 * @see javax.baja.sys.BBoolean
 */
@NiagaraType(
   agent = @AgentOn( types = { "baja:ConversionLink" }),
   adapter = @Adapter(from = "baja:StatusBoolean", to = "baja:Boolean")
)
public final class BStatusBooleanToBoolean
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Converter
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusBoolean value = (BStatusBoolean)from;
    if (value.getStatus().isNull()) return to;
    return value.getValueValue();
  }

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusBooleanToBoolean.class);

}
