package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusNumeric;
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
 * BStatusNumericToNumber converts from BStatusNumeric to a BNumber.
 * The converted BNumber is of the same concrete class as the input.
 * <p>
 * If the value is null then BDouble.NaN, BFloat.NaN, or the unchanged
 * to target is returned.
 *
 */
@NiagaraType(
  agent = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:StatusNumeric", to = "baja:Number")
)
public final class BStatusNumericToNumber extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusNumericToNumber.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  /**
   * Convert from BStatusNumeric to BNumber.
   */
  public BObject convert(BObject from, BObject to, Context cx)
  {                   
    BStatusNumeric statusNumeric = (BStatusNumeric)from;

    double value = statusNumeric.getValue();

    if (statusNumeric.getStatus().isNull())
    {
      switch(to.getType().getDataTypeSymbol())
      {  
        case 'f': return BFloat.NaN;
        case 'd': return BDouble.NaN;
        case 'l':
        case 'i': return to; 
        default: throw new IllegalStateException();
      }
    }

    switch(to.getType().getDataTypeSymbol())
    {     
      case 'i': return BInteger.make((int)value);
      case 'l': return BLong.make((long)value);
      case 'f': return BFloat.make((float)value);
      case 'd': return BDouble.make(value);
      default: throw new IllegalStateException();
    }
  }

}
