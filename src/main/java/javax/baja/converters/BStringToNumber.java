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
    from = "baja:String",
    to   = "baja:Number"
  )
)
public final class BStringToNumber extends BConverter
  implements BIAgent
{

/////////////////////////////////////////////////////////////////
//  Convert
/////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    String s = from.toString(cx);

    try
    {
      switch(to.getType().getDataTypeSymbol())
      {
        case 'l':
          return BLong.make(Long.parseLong(s));
        case 'd':
          return BDouble.make(Double.parseDouble(s));
        case 'f':
          return BFloat.make(Float.parseFloat(s));
        case 'i':
          return BInteger.make(Integer.parseInt(s));
        case 'b':
        default:
          throw new IllegalStateException();
      }
    }
    catch(NumberFormatException nfe)
    {
      /*
       *  Return NaN in a Double and Float. In the case of other Number
       *  types return the input un-changed.
       */
      switch(to.getType().getDataTypeSymbol())
      {
        case 'l':
          return to;
        case 'i':
          return to;
        case 'd':
          return BDouble.NaN;
        case 'f':
          return BFloat.NaN;
        case 'b':
        default:
          throw new IllegalStateException();
      }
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
  public static final Type TYPE = Sys.loadType(BStringToNumber.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

}
