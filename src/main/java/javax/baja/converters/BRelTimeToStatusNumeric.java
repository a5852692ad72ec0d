package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BObject;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BRelTimeToStatusNumeric.
 *
 * @see javax.baja.sys.BRelTime
 * @see javax.baja.status.BStatusNumeric
 */
@NiagaraType(
   agent = @AgentOn( types = { "baja:ConversionLink" }),
   adapter = @Adapter(from = "baja:RelTime", to = "baja:StatusNumeric")
)
public final class BRelTimeToStatusNumeric
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Converter
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BRelTime value = (BRelTime)from;
    BStatusNumeric sn = (BStatusNumeric)to;
    sn.setValue(value.getMillis());
    sn.setStatus(BStatus.ok);
    return sn;
  }

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BRelTimeToStatusNumeric.class);

}
