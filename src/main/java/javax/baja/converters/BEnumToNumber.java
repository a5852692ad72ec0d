package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts a baja:Enum to a baja:Number.  
 * 
 * This converter maps the enum's ordinal number to the target's value.
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:Enum", to = "baja:Number"),
  agent = @AgentOn(types = "baja:ConversionLink")
)

public final class BEnumToNumber extends BConverter implements BIAgent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BEnumToNumber.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BEnum value              = (BEnum)from;      
    int ordinal              = value.getOrdinal();
    
    switch (to.getType().getDataTypeSymbol())
    {
      case 'd':
        return BDouble.make(ordinal);
      case 'f':
        return BFloat.make(ordinal);
      case 'i':
        return  BInteger.make(ordinal);
      case 'l':
        return BLong.make(ordinal);
      default:
        throw new IllegalStateException();
    }
  }

}
