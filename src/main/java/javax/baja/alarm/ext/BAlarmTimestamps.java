package javax.baja.alarm.ext;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * AlarmTimestamps store the various times that this
 * alarm has occured.
 */
@NiagaraType
@NiagaraProperties
({
  @NiagaraProperty(
    name = "alarmTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL",
    flags = 65
  ),
  @NiagaraProperty(
    name = "ackTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL",
    flags = 65
  ),
  @NiagaraProperty(
    name = "normalTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL",
    flags = 65
  ),
  @NiagaraProperty(
    name = "count",
    type = "int",
    defaultValue = "0",
    flags = 65
  )
})
public class BAlarmTimestamps extends BStruct
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "alarmTime"
  
  /**
   * Slot for the <code>alarmTime</code> property.
   * @see #getAlarmTime
   * @see #setAlarmTime
   */
  @Generated
  public static final Property alarmTime = newProperty(65, BAbsTime.NULL, null);
  
  /**
   * Get the {@link #alarmTime} property.
   * @see #alarmTime
   */
  @Generated
  public BAbsTime getAlarmTime() { return (BAbsTime)get(alarmTime); }
  
  /**
   * Set the {@link #alarmTime} property.
   * @see #alarmTime
   */
  @Generated
  public void setAlarmTime(BAbsTime v) { set(alarmTime, v, null); }
  
  //endregion Property "alarmTime"

  //region Property "ackTime"
  
  /**
   * Slot for the <code>ackTime</code> property.
   * @see #getAckTime
   * @see #setAckTime
   */
  @Generated
  public static final Property ackTime = newProperty(65, BAbsTime.NULL, null);
  
  /**
   * Get the {@link #ackTime} property.
   * @see #ackTime
   */
  @Generated
  public BAbsTime getAckTime() { return (BAbsTime)get(ackTime); }
  
  /**
   * Set the {@link #ackTime} property.
   * @see #ackTime
   */
  @Generated
  public void setAckTime(BAbsTime v) { set(ackTime, v, null); }
  
  //endregion Property "ackTime"

  //region Property "normalTime"
  
  /**
   * Slot for the <code>normalTime</code> property.
   * @see #getNormalTime
   * @see #setNormalTime
   */
  @Generated
  public static final Property normalTime = newProperty(65, BAbsTime.NULL, null);
  
  /**
   * Get the {@link #normalTime} property.
   * @see #normalTime
   */
  @Generated
  public BAbsTime getNormalTime() { return (BAbsTime)get(normalTime); }
  
  /**
   * Set the {@link #normalTime} property.
   * @see #normalTime
   */
  @Generated
  public void setNormalTime(BAbsTime v) { set(normalTime, v, null); }
  
  //endregion Property "normalTime"

  //region Property "count"
  
  /**
   * Slot for the <code>count</code> property.
   * @see #getCount
   * @see #setCount
   */
  @Generated
  public static final Property count = newProperty(65, 0, null);
  
  /**
   * Get the {@link #count} property.
   * @see #count
   */
  @Generated
  public int getCount() { return getInt(count); }
  
  /**
   * Set the {@link #count} property.
   * @see #count
   */
  @Generated
  public void setCount(int v) { setInt(count, v, null); }
  
  //endregion Property "count"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmTimestamps.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


}
