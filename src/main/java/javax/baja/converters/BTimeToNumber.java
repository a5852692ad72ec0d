package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

@NiagaraType
(
  agent = @AgentOn
  (
    types = { "baja:ConversionLink" }
  ),
  adapter = @Adapter
  (
    from = "baja:Time",
    to   = "baja:Number"
  )
)
public final class BTimeToNumber extends BConverter
  implements BIAgent
{
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BTime time = (BTime)from;

    switch(to.getType().getDataTypeSymbol())
    {
      case 'l':
        return BLong.make(time.getTimeOfDayMillis());
      case 'd':
        return BDouble.make(time.getTimeOfDayMillis());
      case 'f':
        return BFloat.make(time.getTimeOfDayMillis());
      case 'i':
        long millis = time.getTimeOfDayMillis();
        return millis > Integer.MAX_VALUE ?
            BInteger.MAX :
            BInteger.make((int)millis);
      case 'b':
      default:
        throw new IllegalStateException();
    }
  }

////////////////////////////////////////////////////////////////
// <Generated>
////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTimeToNumber.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

}
