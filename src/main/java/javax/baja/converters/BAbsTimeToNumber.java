package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BAbsTimeToNumber converts an BAbsTime into a BNumber.  The
 * abstime is stored as the number of milliseconds since the epoch.
 *
 */
@NiagaraType
(
  agent  = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:AbsTime", to = "baja:Number")
)
public final class BAbsTimeToNumber
  extends BConverter
  implements BIAgent
{

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAbsTimeToNumber.class);
                                                                        

public BObject convert(BObject from, BObject to, Context cx)
{
  BAbsTime a = (BAbsTime)from;
  
  switch(to.getType().getDataTypeSymbol())
  {
    case 'i':
    {
      long millis = a.getMillis();
      if (millis > Integer.MAX_VALUE)
        return BInteger.MAX;
      if (millis < Integer.MIN_VALUE)
        return BInteger.MIN;

      return BInteger.make((int)millis);
    }
    case 'l':
    {
      return BLong.make(a.getMillis());
    }
    case 'f':
    {
      return BFloat.make((float)a.getMillis());
    }
    case 'd':
    {
      return BDouble.make((double)a.getMillis());
    }
  }
  throw new IllegalStateException();    
  
  
}

}
