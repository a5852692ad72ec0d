package javax.baja.alarm.ext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmService;
import javax.baja.alarm.BIAlarmSource;
import javax.baja.alarm.BSourceState;
import javax.baja.control.BPointExtension;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;

/**
 * BAlarmSourceExt is the point extension that makes a point an alarm source: each time
 * the point executes, its offnormal algorithm checks the point's out; on a new alarm
 * state the extension records it, builds an alarm record and hands it to the station's
 * alarm service, which routes it to the extension's alarm class.
 */
@NiagaraType
@NiagaraProperties
({
  @NiagaraProperty(
    name = "offnormalAlgorithm",
    type = "BOffnormalAlgorithm",
    defaultValue = "new BOffnormalAlgorithm()"
  ),
  @NiagaraProperty(
    name = "alarmState",
    type = "BAlarmState",
    defaultValue = "BAlarmState.normal",
    flags = 1
  ),
  @NiagaraProperty(
    name = "timeDelay",
    type = "BRelTime",
    defaultValue = "BRelTime.DEFAULT"
  ),
  @NiagaraProperty(
    name = "timeDelayToNormal",
    type = "BRelTime",
    defaultValue = "BRelTime.DEFAULT"
  ),
  @NiagaraProperty(
    name = "alarmClass",
    type = "String",
    defaultValue = ""
  ),
  @NiagaraProperty(
    name = "toOffnormalText",
    type = "BFormat",
    defaultValue = "BFormat.DEFAULT"
  ),
  @NiagaraProperty(
    name = "toFaultText",
    type = "BFormat",
    defaultValue = "BFormat.DEFAULT"
  ),
  @NiagaraProperty(
    name = "toNormalText",
    type = "BFormat",
    defaultValue = "BFormat.DEFAULT"
  ),
  @NiagaraProperty(
    name = "alarmTimes",
    type = "BAlarmTimestamps",
    defaultValue = "new BAlarmTimestamps()",
    flags = 1
  )
})
public class BAlarmSourceExt
  extends BPointExtension
  implements BIAlarmSource, BIAlarmMessages
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "offnormalAlgorithm"

  /**
   * Slot for the {@code offnormalAlgorithm} property.
   * The algorithm that decides the alarm state from the point's out.
   * @see #getOffnormalAlgorithm
   * @see #setOffnormalAlgorithm
   */
  @Generated
  public static final Property offnormalAlgorithm = newProperty(0, new BOffnormalAlgorithm(), null);

  /**
   * Get the {@code offnormalAlgorithm} property.
   * @see #offnormalAlgorithm
   */
  @Generated
  public BOffnormalAlgorithm getOffnormalAlgorithm() { return (BOffnormalAlgorithm)get(offnormalAlgorithm); }

  /**
   * Set the {@code offnormalAlgorithm} property.
   * @see #offnormalAlgorithm
   */
  @Generated
  public void setOffnormalAlgorithm(BOffnormalAlgorithm v) { set(offnormalAlgorithm, v, null); }

  //endregion Property "offnormalAlgorithm"

  //region Property "alarmState"

  /**
   * Slot for the {@code alarmState} property.
   * The current alarm state (read only).
   * @see #getAlarmState
   * @see #setAlarmState
   */
  @Generated
  public static final Property alarmState = newProperty(1, BAlarmState.normal, null);

  /**
   * Get the {@code alarmState} property.
   * @see #alarmState
   */
  @Generated
  public BAlarmState getAlarmState() { return (BAlarmState)get(alarmState); }

  /**
   * Set the {@code alarmState} property.
   * @see #alarmState
   */
  @Generated
  public void setAlarmState(BAlarmState v) { set(alarmState, v, null); }

  //endregion Property "alarmState"

  //region Property "timeDelay"

  /**
   * Slot for the {@code timeDelay} property.
   * How long a value must stay in alarm before the alarm state changes.
   * @see #getTimeDelay
   * @see #setTimeDelay
   */
  @Generated
  public static final Property timeDelay = newProperty(0, BRelTime.DEFAULT, null);

  /**
   * Get the {@code timeDelay} property.
   * @see #timeDelay
   */
  @Generated
  public BRelTime getTimeDelay() { return (BRelTime)get(timeDelay); }

  /**
   * Set the {@code timeDelay} property.
   * @see #timeDelay
   */
  @Generated
  public void setTimeDelay(BRelTime v) { set(timeDelay, v, null); }

  //endregion Property "timeDelay"

  //region Property "timeDelayToNormal"

  /**
   * Slot for the {@code timeDelayToNormal} property.
   * How long a value must stay normal before the return to normal.
   * @see #getTimeDelayToNormal
   * @see #setTimeDelayToNormal
   */
  @Generated
  public static final Property timeDelayToNormal = newProperty(0, BRelTime.DEFAULT, null);

  /**
   * Get the {@code timeDelayToNormal} property.
   * @see #timeDelayToNormal
   */
  @Generated
  public BRelTime getTimeDelayToNormal() { return (BRelTime)get(timeDelayToNormal); }

  /**
   * Set the {@code timeDelayToNormal} property.
   * @see #timeDelayToNormal
   */
  @Generated
  public void setTimeDelayToNormal(BRelTime v) { set(timeDelayToNormal, v, null); }

  //endregion Property "timeDelayToNormal"

  //region Property "alarmClass"

  /**
   * Slot for the {@code alarmClass} property.
   * The name of the alarm class the alarms are routed to.
   * @see #getAlarmClass
   * @see #setAlarmClass
   */
  @Generated
  public static final Property alarmClass = newProperty(0, "", null);

  /**
   * Get the {@code alarmClass} property.
   * @see #alarmClass
   */
  @Generated
  public String getAlarmClass() { return getString(alarmClass); }

  /**
   * Set the {@code alarmClass} property.
   * @see #alarmClass
   */
  @Generated
  public void setAlarmClass(String v) { setString(alarmClass, v, null); }

  //endregion Property "alarmClass"

  //region Property "toOffnormalText"

  /**
   * Slot for the {@code toOffnormalText} property.
   * Message text of alarms (formatted against the point).
   * @see #getToOffnormalText
   * @see #setToOffnormalText
   */
  @Generated
  public static final Property toOffnormalText = newProperty(0, BFormat.DEFAULT, null);

  /**
   * Get the {@code toOffnormalText} property.
   * @see #toOffnormalText
   */
  @Generated
  public BFormat getToOffnormalText() { return (BFormat)get(toOffnormalText); }

  /**
   * Set the {@code toOffnormalText} property.
   * @see #toOffnormalText
   */
  @Generated
  public void setToOffnormalText(BFormat v) { set(toOffnormalText, v, null); }

  //endregion Property "toOffnormalText"

  //region Property "toFaultText"

  /**
   * Slot for the {@code toFaultText} property.
   * Message text of faults (formatted against the point).
   * @see #getToFaultText
   * @see #setToFaultText
   */
  @Generated
  public static final Property toFaultText = newProperty(0, BFormat.DEFAULT, null);

  /**
   * Get the {@code toFaultText} property.
   * @see #toFaultText
   */
  @Generated
  public BFormat getToFaultText() { return (BFormat)get(toFaultText); }

  /**
   * Set the {@code toFaultText} property.
   * @see #toFaultText
   */
  @Generated
  public void setToFaultText(BFormat v) { set(toFaultText, v, null); }

  //endregion Property "toFaultText"

  //region Property "toNormalText"

  /**
   * Slot for the {@code toNormalText} property.
   * Message text of returns to normal (formatted against the point).
   * @see #getToNormalText
   * @see #setToNormalText
   */
  @Generated
  public static final Property toNormalText = newProperty(0, BFormat.DEFAULT, null);

  /**
   * Get the {@code toNormalText} property.
   * @see #toNormalText
   */
  @Generated
  public BFormat getToNormalText() { return (BFormat)get(toNormalText); }

  /**
   * Set the {@code toNormalText} property.
   * @see #toNormalText
   */
  @Generated
  public void setToNormalText(BFormat v) { set(toNormalText, v, null); }

  //endregion Property "toNormalText"

  //region Property "alarmTimes"

  /**
   * Slot for the {@code alarmTimes} property.
   * When the last alarm happened, was acked and returned to normal, and how many alarms there were.
   * @see #getAlarmTimes
   * @see #setAlarmTimes
   */
  @Generated
  public static final Property alarmTimes = newProperty(1, new BAlarmTimestamps(), null);

  /**
   * Get the {@code alarmTimes} property.
   * @see #alarmTimes
   */
  @Generated
  public BAlarmTimestamps getAlarmTimes() { return (BAlarmTimestamps)get(alarmTimes); }

  /**
   * Set the {@code alarmTimes} property.
   * @see #alarmTimes
   */
  @Generated
  public void setAlarmTimes(BAlarmTimestamps v) { set(alarmTimes, v, null); }

  //endregion Property "alarmTimes"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmSourceExt.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// PointExtension
////////////////////////////////////////////////////////////////

  /**
   * Run the offnormal algorithm on the point's out; on a new alarm state, update the
   * state and the timestamps and route an alarm record.
   */
  @Override
  public void onExecute(BStatusValue out, Context cx)
  {
    BOffnormalAlgorithm algorithm = getOffnormalAlgorithm();
    BAlarmState state = algorithm.checkAlarmState(out, getTimeDelay().getMillis(), getTimeDelayToNormal().getMillis());
    if (state == null || state == getAlarmState()) return;

    BAbsTime now = Clock.time();
    boolean normal = state == BAlarmState.normal;
    setAlarmState(state);
    BAlarmTimestamps times = getAlarmTimes();
    if (normal)
    {
      times.setNormalTime(now);
    }
    else
    {
      times.setAlarmTime(now);
      times.setAckTime(BAbsTime.NULL);
      times.setNormalTime(BAbsTime.NULL);
      times.setCount(times.getCount() + 1);
    }

    Map<String, BObject> data = new LinkedHashMap<>();
    BFormat text = normal ? getToNormalText() : getToOffnormalText();
    if (!text.equals(BFormat.DEFAULT))
      data.put("msgText", BString.make(text.format(getParentPoint(), cx)));
    algorithm.writeAlarmData(out, data);

    BAlarmRecord rec = new BAlarmRecord();
    rec.setTimestamp(now);
    rec.setSource(getHandleOrd());
    rec.setSourceState(normal ? BSourceState.normal : BSourceState.offnormal);
    rec.setAlarmClass(getAlarmClass());
    rec.setAlarmData(BFacets.make(data.keySet().toArray(new String[0]), data.values().toArray(new BObject[0])));
    if (normal)
    {
      rec.setNormalTime(now);
      rec.setAckTime(times.getAckTime());
    }

    try
    {
      ((BAlarmService)Sys.getService(BAlarmService.TYPE)).routeAlarm(rec);
    }
    catch (ServiceNotFoundException e)
    {
      log.warning("no alarm service: alarm of " + getHandleOrd() + " not routed");
    }
  }

////////////////////////////////////////////////////////////////
// AlarmSource
////////////////////////////////////////////////////////////////

  /**
   * Acknowledge the alarm: mark the ack time on the record, and on the timestamps
   * unless the record is older than the current alarm.
   */
  @Override
  public BBoolean ackAlarm(BAlarmRecord rec)
  {
    BAbsTime now = Clock.time();
    if (!rec.getTimestamp().isBefore(getAlarmTimes().getAlarmTime()))
      getAlarmTimes().setAckTime(now);
    rec.setAckTime(now);
    return BBoolean.TRUE;
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  private static final Logger log = Logger.getLogger("alarm");
}
