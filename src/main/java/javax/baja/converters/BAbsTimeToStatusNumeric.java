package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BAbsTimeToStatusNumeric converts an BAbsTime into a BStatusNumeric.  The
 * abstime is stored as the number of milliseconds since the epoch.
 *
 */
@NiagaraType
(
  agent  = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:AbsTime", to = "baja:StatusNumeric")
)
public final class BAbsTimeToStatusNumeric
  extends BConverter
  implements BIAgent
{

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAbsTimeToStatusNumeric.class);
                                                                        

public BObject convert(BObject from, BObject to, Context cx)
{
  BAbsTime a = (BAbsTime)from;
  BStatusNumeric sn = (BStatusNumeric)to;

  sn.setValue((double)a.getMillis());
  sn.setStatus(BStatus.ok);
  return sn;
}

}
