package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
  *  BIAlarmSource marks all objects which can be alarm sources
  *  in the alarm subsystem.
 */
@NiagaraType
public interface BIAlarmSource
  extends BInterface
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Generated
  public static final Type TYPE = Sys.loadType(BIAlarmSource.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  /**
   *  Have the alarm source ack an alarm in its implementation-specific way.
   */
  public BBoolean ackAlarm(BAlarmRecord rec);
}
