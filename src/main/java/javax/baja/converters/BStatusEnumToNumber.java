package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusEnum;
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
 * BStatusEnumToNumber converts a BStatusEnum to a BNumber. The resulting
 * BNumber is of the same concrete class as the input.
 * <p>
 * If the value is null then BDouble.NaN, BFloat.NaN, or 
 * the unchanged to target is returned.
 *
 */
@NiagaraType(
  agent = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:StatusEnum", to = "baja:Number")
)
public final class BStatusEnumToNumber extends BConverter implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusEnumToNumber.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  /**
   * Convert from BStatusEnum to BNumber.
   */
  public BObject convert(BObject from, BObject to, Context cx)
  {                   
    BStatusEnum statusEnum = (BStatusEnum)from;

    int value = statusEnum.getValue().getOrdinal();

    if (statusEnum.getStatus().isNull())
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
      case 'i': return BInteger.make(value);
      case 'l': return BLong.make(value);
      case 'f': return BFloat.make(value);
      case 'd': return BDouble.make(value);
      default: throw new IllegalStateException();
    }
  }

}
