package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**

 BIRemoteAlarmSource marks an object as being able to receive ackAlarm commands remotely.


 @see BIAlarmSource
 */

@NiagaraType
public interface BIRemoteAlarmSource extends BIAlarmSource
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Generated
  public static final Type TYPE = Sys.loadType(BIRemoteAlarmSource.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

}
