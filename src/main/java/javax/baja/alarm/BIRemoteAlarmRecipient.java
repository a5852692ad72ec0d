package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**

 BIRemoteAlarmRecipient marks an object that can receive alarms remotely using a BAlarmRecord struct.

 @see javax.baja.alarm.BAlarmRecipient
 */
@NiagaraType
public interface BIRemoteAlarmRecipient
  extends BInterface
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Generated
  public static final Type TYPE = Sys.loadType(BIRemoteAlarmRecipient.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on
  public void routeAlarm(BAlarmRecord rec)
    throws Exception;
}
