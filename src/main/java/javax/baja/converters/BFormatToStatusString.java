package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusString;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;
import javax.baja.util.BFormat;

/**
 * Converts a baja:Format to a baja:StatusString.
 * 
 */

@NiagaraType( 
  adapter = @Adapter(from = "baja:Format", to = "baja:StatusString"),
  agent = @AgentOn(types = "baja:ConversionLink")
)

public final class BFormatToStatusString extends BConverter implements BIAgent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BFormatToStatusString.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BFormat    format       = (BFormat)from;
    BStatusString statusString = (BStatusString)to;
    
    if(format.getFormat().length()== 0)
    {
      statusString.setStatus(BStatus.NULL);
      return statusString;
    }
    
    statusString.setStatus(BStatus.ok);
    statusString.setValue(format.getFormat());
    return statusString;
    
  }


}
