package javax.baja.alarm.ext;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;

@NiagaraType
public interface BIAlarmMessages
  extends BInterface
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type
  
  @Generated
  public static final Type TYPE = Sys.loadType(BIAlarmMessages.class);
  
  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BFormat getToOffnormalText();

  public BFormat getToFaultText();

  public BFormat getToNormalText();
}
