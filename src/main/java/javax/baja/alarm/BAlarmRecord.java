package javax.baja.alarm;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAlarmRecord is one alarm transition of a source: what state it entered and when,
 * the alarm class it goes to, its alarm data, and its ack and return-to-normal times.
 */
@NiagaraType
@NiagaraProperties
({
  @NiagaraProperty(
    name = "timestamp",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL"
  ),
  @NiagaraProperty(
    name = "source",
    type = "BOrd",
    defaultValue = "BOrd.NULL"
  ),
  @NiagaraProperty(
    name = "sourceState",
    type = "BSourceState",
    defaultValue = "BSourceState.normal"
  ),
  @NiagaraProperty(
    name = "alarmClass",
    type = "String",
    defaultValue = ""
  ),
  @NiagaraProperty(
    name = "alarmData",
    type = "BFacets",
    defaultValue = "BFacets.NULL"
  ),
  @NiagaraProperty(
    name = "ackTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL"
  ),
  @NiagaraProperty(
    name = "normalTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL"
  )
})
public class BAlarmRecord
  extends BStruct
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "timestamp"

  /**
   * Slot for the {@code timestamp} property.
   * When the source entered the state.
   * @see #getTimestamp
   * @see #setTimestamp
   */
  @Generated
  public static final Property timestamp = newProperty(0, BAbsTime.NULL, null);

  /**
   * Get the {@code timestamp} property.
   * @see #timestamp
   */
  @Generated
  public BAbsTime getTimestamp() { return (BAbsTime)get(timestamp); }

  /**
   * Set the {@code timestamp} property.
   * @see #timestamp
   */
  @Generated
  public void setTimestamp(BAbsTime v) { set(timestamp, v, null); }

  //endregion Property "timestamp"

  //region Property "source"

  /**
   * Slot for the {@code source} property.
   * The ORD of the alarm source.
   * @see #getSource
   * @see #setSource
   */
  @Generated
  public static final Property source = newProperty(0, BOrd.NULL, null);

  /**
   * Get the {@code source} property.
   * @see #source
   */
  @Generated
  public BOrd getSource() { return (BOrd)get(source); }

  /**
   * Set the {@code source} property.
   * @see #source
   */
  @Generated
  public void setSource(BOrd v) { set(source, v, null); }

  //endregion Property "source"

  //region Property "sourceState"

  /**
   * Slot for the {@code sourceState} property.
   * The state the source entered.
   * @see #getSourceState
   * @see #setSourceState
   */
  @Generated
  public static final Property sourceState = newProperty(0, BSourceState.normal, null);

  /**
   * Get the {@code sourceState} property.
   * @see #sourceState
   */
  @Generated
  public BSourceState getSourceState() { return (BSourceState)get(sourceState); }

  /**
   * Set the {@code sourceState} property.
   * @see #sourceState
   */
  @Generated
  public void setSourceState(BSourceState v) { set(sourceState, v, null); }

  //endregion Property "sourceState"

  //region Property "alarmClass"

  /**
   * Slot for the {@code alarmClass} property.
   * The name of the alarm class the record is routed to.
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

  //region Property "alarmData"

  /**
   * Slot for the {@code alarmData} property.
   * What the source tells about the alarm (status, limits, message text...).
   * @see #getAlarmData
   * @see #setAlarmData
   */
  @Generated
  public static final Property alarmData = newProperty(0, BFacets.NULL, null);

  /**
   * Get the {@code alarmData} property.
   * @see #alarmData
   */
  @Generated
  public BFacets getAlarmData() { return (BFacets)get(alarmData); }

  /**
   * Set the {@code alarmData} property.
   * @see #alarmData
   */
  @Generated
  public void setAlarmData(BFacets v) { set(alarmData, v, null); }

  //endregion Property "alarmData"

  //region Property "ackTime"

  /**
   * Slot for the {@code ackTime} property.
   * When the alarm was acknowledged; null while unacknowledged.
   * @see #getAckTime
   * @see #setAckTime
   */
  @Generated
  public static final Property ackTime = newProperty(0, BAbsTime.NULL, null);

  /**
   * Get the {@code ackTime} property.
   * @see #ackTime
   */
  @Generated
  public BAbsTime getAckTime() { return (BAbsTime)get(ackTime); }

  /**
   * Set the {@code ackTime} property.
   * @see #ackTime
   */
  @Generated
  public void setAckTime(BAbsTime v) { set(ackTime, v, null); }

  //endregion Property "ackTime"

  //region Property "normalTime"

  /**
   * Slot for the {@code normalTime} property.
   * When the source returned to normal; null while in alarm.
   * @see #getNormalTime
   * @see #setNormalTime
   */
  @Generated
  public static final Property normalTime = newProperty(0, BAbsTime.NULL, null);

  /**
   * Get the {@code normalTime} property.
   * @see #normalTime
   */
  @Generated
  public BAbsTime getNormalTime() { return (BAbsTime)get(normalTime); }

  /**
   * Set the {@code normalTime} property.
   * @see #normalTime
   */
  @Generated
  public void setNormalTime(BAbsTime v) { set(normalTime, v, null); }

  //endregion Property "normalTime"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmRecord.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BAlarmRecord() {}

  /**
   * True once the alarm has been acknowledged.
   */
  public boolean isAcknowledged()
  {
    return !getAckTime().isNull();
  }
}
