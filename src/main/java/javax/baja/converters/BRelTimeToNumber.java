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
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BRelTimeToNumber.
 *
 * @see javax.baja.sys.BRelTime
 * @see javax.baja.sys.BNumber
 */
@NiagaraType(
   agent = @AgentOn( types = { "baja:ConversionLink" }),
   adapter = @Adapter(from = "baja:RelTime", to = "baja:Number")
)
public final class BRelTimeToNumber
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Converter
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BRelTime value = (BRelTime)from;
    switch (to.getType().getDataTypeSymbol())
    {
      case 'i':
        long v = value.getMillis();
        if (v > Integer.MAX_VALUE) return BInteger.MAX;
        if (v < Integer.MIN_VALUE) return BInteger.MIN;
        return BInteger.make((int)v);
      case 'd':
        return BDouble.make(value.getMillis());
      case 'f':
        return BFloat.make(value.getMillis());
      case 'l':
        return BLong.make(value.getMillis());
      default:
        throw new IllegalStateException();
    }
  }

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BRelTimeToNumber.class);

}
