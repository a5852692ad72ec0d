package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraTopics;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

/**
 * BAlarmClass groups alarms: the alarm service fires the records of the class on its
 * alarm topic, and links carry them to the recipients. The escalatedAlarm topics carry
 * escalated alarms of levels 1 to 3.
 */
@NiagaraType
@NiagaraTopics({
  @NiagaraTopic(name = "alarm", eventType = "BAlarmRecord"),
  @NiagaraTopic(name = "escalatedAlarm1", eventType = "BAlarmRecord"),
  @NiagaraTopic(name = "escalatedAlarm2", eventType = "BAlarmRecord"),
  @NiagaraTopic(name = "escalatedAlarm3", eventType = "BAlarmRecord")
})
public class BAlarmClass
  extends BComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

////////////////////////////////////////////////////////////////
// Topic "alarm"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code alarm} topic.
   * @see #fireAlarm
   */
  @Generated
  public static final Topic alarm = newTopic(0, null);

  /**
   * Fire an event for the {@code alarm} topic.
   * @see #alarm
   */
  @Generated
  public void fireAlarm(BAlarmRecord event) { fire(alarm, event, null); }

////////////////////////////////////////////////////////////////
// Topics "escalatedAlarm1" .. "escalatedAlarm3"
////////////////////////////////////////////////////////////////

  /** Slot for the {@code escalatedAlarm1} topic. */
  @Generated
  public static final Topic escalatedAlarm1 = newTopic(0, null);

  /** Slot for the {@code escalatedAlarm2} topic. */
  @Generated
  public static final Topic escalatedAlarm2 = newTopic(0, null);

  /** Slot for the {@code escalatedAlarm3} topic. */
  @Generated
  public static final Topic escalatedAlarm3 = newTopic(0, null);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmClass.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

}
