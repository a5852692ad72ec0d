package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BBooleanToStatusBoolean converts a BBoolean into a BStatusBoolean.
 *
 */
@NiagaraType
(
  agent  = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:Boolean", to = "baja:StatusBoolean")
)
public final class BBooleanToStatusBoolean
  extends BConverter
  implements BIAgent
{

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BBooleanToStatusBoolean.class);
                                                                        

public BObject convert(BObject from, BObject to, Context cx) 
{
  BBoolean value = (BBoolean)from;
  BStatusBoolean statusBoolean = (BStatusBoolean)to;

  statusBoolean.setValue(value.getBoolean());
  statusBoolean.setStatus(BStatus.ok);
  
  return statusBoolean;
}

}
