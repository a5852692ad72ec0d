package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BAbsTimeToTime converts an BAbsTime into a BTime.  A null
 * abstime converts to the default time.
 *
 */
@NiagaraType
(
  agent  = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:AbsTime", to = "baja:Time")
)
public final class BAbsTimeToTime
  extends BConverter
  implements BIAgent
{

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAbsTimeToTime.class);
                                                                        

public BObject convert(BObject from, BObject to, Context cx)
{
  BAbsTime a = (BAbsTime)from;
  if (a.isNull()) return BTime.DEFAULT;
  return BTime.make(a);
}

}
