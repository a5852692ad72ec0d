package com.tridium.batchJob.driver.history;

import com.tridium.batchJob.BBatchJobStepLogFile;
import com.tridium.batchJob.history.BJobStepHistoryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.agent.BIAgent;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.batchJob.driver.BDeviceStepDetails;
import javax.baja.batchJob.driver.BIDeviceStepSummary;
import javax.baja.naming.UnresolvedException;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Subclass of BJobStepHistoryRecord to summarize device step history.
 *
 */
@NiagaraType(agent = @AgentOn(types = {"batchJob:DeviceJobStep"}))
@NiagaraProperties({
  @NiagaraProperty(name = "deviceId", type = "BSimple", defaultValue = "BString.DEFAULT", flags = 1),
  @NiagaraProperty(name = "deviceType", type = "BTypeSpec", defaultValue = "BTypeSpec.NULL", flags = 1)
})
public class BDeviceStepHistoryRecord
    extends BJobStepHistoryRecord
    implements BIAgent, BIDeviceStepSummary
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "deviceId"

  /**
   * Slot for the {@code deviceId} property.
   * The id of the device
   * @see #getDeviceId
   * @see #setDeviceId
   */
  @Generated
  public static final Property deviceId = 
      newProperty(1, BString.DEFAULT, null);

  /**
   * Get the {@code deviceId} property.
   * The id of the device
   * @see #deviceId
   */
  @Override
  @Generated
  public BSimple getDeviceId() { return (BSimple)get(deviceId); }

  /**
   * Set the {@code deviceId} property.
   * The id of the device
   * @see #deviceId
   */
  @Generated
  public void setDeviceId(BSimple v) { set(deviceId, v, null); }

  //endregion Property "deviceId"

  //region Property "deviceType"

  /**
   * Slot for the {@code deviceType} property.
   * The type of the device
   * @see #getDeviceType
   * @see #setDeviceType
   */
  @Generated
  public static final Property deviceType = 
      newProperty(1, BTypeSpec.NULL, null);

  /**
   * Get the {@code deviceType} property.
   * The type of the device
   * @see #deviceType
   */
  @Override
  @Generated
  public BTypeSpec getDeviceType() { return (BTypeSpec)get(deviceType); }

  /**
   * Set the {@code deviceType} property.
   * The type of the device
   * @see #deviceType
   */
  @Generated
  public void setDeviceType(BTypeSpec v) { set(deviceType, v, null); }

  //endregion Property "deviceType"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BDeviceStepHistoryRecord.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


  /////////////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////////////

  public BDeviceStepHistoryRecord() {}

  public BDeviceStepHistoryRecord(BDeviceStepDetails stepDetails, BAbsTime jobStartTime)
  {
    super(stepDetails, jobStartTime);
    update(stepDetails);
  }

  /////////////////////////////////////////////////////////////////
  // BJobStepHistoryRecord overrides
  /////////////////////////////////////////////////////////////////

  @Override
  public BJobStepDetails getStepDetails(BObject base)
    throws Exception
  {
    if (stepDetails == null)
    {
      try
      {
        final BBatchJobStepLogFile file = BBatchJobStepLogFile.find(getStepType(), getLocalStartTime(), base);
        stepDetails = file.getDetails();
        stepDetails.setStartTimeLocalZone(localTz);
        stepDetails.setDisplayTimeZone(getTimestamp().getTimeZone());
      }
      catch (UnresolvedException e)
      {
        // no step log file found; details stay unset
      }
    }

    return stepDetails;
  }

  @Override
  public void update(BJobStepDetails stepDetails)
  {
    super.update(stepDetails);
    setDeviceId(((BDeviceStepDetails) stepDetails).getDeviceId());
    setDeviceType(((BDeviceStepDetails) stepDetails).getDeviceType());
  }

  @Override
  protected void doRead(DataInput in) throws IOException
  {
    super.doRead(in);
    final BTypeSpec deviceIdType = (BTypeSpec) BTypeSpec.DEFAULT.decodeFromString(in.readUTF());
    setDeviceId((BSimple) ((BSimple) deviceIdType.getInstance()).decodeFromString(in.readUTF()));
    setDeviceType((BTypeSpec) BTypeSpec.DEFAULT.decodeFromString(in.readUTF()));
  }

  @Override
  protected void doWrite(DataOutput out) throws IOException
  {
    super.doWrite(out);
    out.writeUTF(getDeviceId().getType().getTypeSpec().encodeToString());
    out.writeUTF(getDeviceId().encodeToString());
    out.writeUTF(getDeviceType().encodeToString());
  }
}
