package com.tridium.batchJob.history;

import com.tridium.batchJob.BBatchJobLogFile;
import com.tridium.batchJob.BLocalTimeUtil;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BIJobStepSummary;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.history.BHistoryRecord;
import javax.baja.job.BJobState;
import javax.baja.naming.UnresolvedException;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BTypeSpec;

@NiagaraType
@NiagaraProperty(
  name = "jobStartTime",
  type = "BAbsTime",
  defaultValue = "BAbsTime.NULL",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "detailsType",
  type = "BTypeSpec",
  defaultValue = "BTypeSpec.NULL",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "stepType",
  type = "BTypeSpec",
  defaultValue = "BTypeSpec.NULL",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "stepDescription",
  type = "String",
  defaultValue = "",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "stepState",
  type = "BJobState",
  defaultValue = "BJobState.unknown",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "endTime",
  type = "BAbsTime",
  defaultValue = "BAbsTime.NULL",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "disposed",
  type = "boolean",
  defaultValue = "false",
  flags = Flags.READONLY
)
public abstract class BJobStepHistoryRecord
  extends BHistoryRecord
  implements BIJobStepSummary, BIBatchHistoryRecord
{

////////////////////////////////////////////////////////////////
// Property "jobStartTime"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code jobStartTime} property.
   * @see #getJobStartTime
   * @see #setJobStartTime
   */
  @Generated
  public static final Property jobStartTime = newProperty(Flags.READONLY, BAbsTime.NULL, null);
  
  /**
   * Get the {@code jobStartTime} property.
   * @see #jobStartTime
   */
  @Override
  @Generated
  public BAbsTime getJobStartTime() { return (BAbsTime)get(jobStartTime); }
  
  /**
   * Set the {@code jobStartTime} property.
   * @see #jobStartTime
   */
  @Generated
  public void setJobStartTime(BAbsTime v) { set(jobStartTime, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "detailsType"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code detailsType} property.
   * @see #getDetailsType
   * @see #setDetailsType
   */
  @Generated
  public static final Property detailsType = newProperty(Flags.READONLY, BTypeSpec.NULL, null);
  
  /**
   * Get the {@code detailsType} property.
   * @see #detailsType
   */
  @Override
  @Generated
  public BTypeSpec getDetailsType() { return (BTypeSpec)get(detailsType); }
  
  /**
   * Set the {@code detailsType} property.
   * @see #detailsType
   */
  @Generated
  public void setDetailsType(BTypeSpec v) { set(detailsType, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "stepType"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code stepType} property.
   * @see #getStepType
   * @see #setStepType
   */
  @Generated
  public static final Property stepType = newProperty(Flags.READONLY, BTypeSpec.NULL, null);
  
  /**
   * Get the {@code stepType} property.
   * @see #stepType
   */
  @Override
  @Generated
  public BTypeSpec getStepType() { return (BTypeSpec)get(stepType); }
  
  /**
   * Set the {@code stepType} property.
   * @see #stepType
   */
  @Generated
  public void setStepType(BTypeSpec v) { set(stepType, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "stepDescription"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code stepDescription} property.
   * @see #getStepDescription
   * @see #setStepDescription
   */
  @Generated
  public static final Property stepDescription = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code stepDescription} property.
   * @see #stepDescription
   */
  @Override
  @Generated
  public String getStepDescription() { return getString(stepDescription); }
  
  /**
   * Set the {@code stepDescription} property.
   * @see #stepDescription
   */
  @Generated
  public void setStepDescription(String v) { setString(stepDescription, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "stepState"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code stepState} property.
   * @see #getStepState
   * @see #setStepState
   */
  @Generated
  public static final Property stepState = newProperty(Flags.READONLY, BJobState.unknown, null);
  
  /**
   * Get the {@code stepState} property.
   * @see #stepState
   */
  @Override
  @Generated
  public BJobState getStepState() { return (BJobState)get(stepState); }
  
  /**
   * Set the {@code stepState} property.
   * @see #stepState
   */
  @Generated
  public void setStepState(BJobState v) { set(stepState, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "endTime"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code endTime} property.
   * @see #getEndTime
   * @see #setEndTime
   */
  @Generated
  public static final Property endTime = newProperty(Flags.READONLY, BAbsTime.NULL, null);
  
  /**
   * Get the {@code endTime} property.
   * @see #endTime
   */
  @Override
  @Generated
  public BAbsTime getEndTime() { return (BAbsTime)get(endTime); }
  
  /**
   * Set the {@code endTime} property.
   * @see #endTime
   */
  @Generated
  public void setEndTime(BAbsTime v) { set(endTime, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "disposed"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code disposed} property.
   * @see #getDisposed
   * @see #setDisposed
   */
  @Generated
  public static final Property disposed = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the {@code disposed} property.
   * @see #disposed
   */
  @Override
  @Generated
  public boolean getDisposed() { return getBoolean(disposed); }
  
  /**
   * Set the {@code disposed} property.
   * @see #disposed
   */
  @Generated
  public void setDisposed(boolean v) { setBoolean(disposed, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public final static Type TYPE = Sys.loadType(BJobStepHistoryRecord.class);

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  /** no-arg constructor for history extension use only */
  protected BJobStepHistoryRecord()
  {
  }

  protected BJobStepHistoryRecord(BJobStepDetails stepDetails, BAbsTime jobStartTime)
  {
    setJobStartTime(jobStartTime);
    update(stepDetails);
  }

  public void setStartTime(BAbsTime value) { setTimestamp(value); }
  @Override
  public BAbsTime getStartTime() { return getTimestamp(); }
  
  /** find the associated job for this job step */
  @Override
  public BBatchJob getJob(BObject base)
    throws Exception
  {
    if (job == null)
    {
      try {
        BBatchJobLogFile file = BBatchJobLogFile.find(getLocalJobStartTime(), base);
        job = file.getJob(); 

        // set the start time local zone so that adjusting the record's TZ will have no effect on the 
        // jobs times
        job.setStartTimeLocalZone(localTz);

        // jobs step times are shown in the TZ that the record was entered in
        job.setDisplayTimeZone(getJobStartTime().getTimeZone());

      } catch (UnresolvedException ue) {
        return null;
      }
    }
    return job;
  }

  /** Update the record with the step detail information */
  @Override
  public void update(BJobStepDetails stepDetails)   
  {
    if (stepDetails.getJob() != null)
      setJobStartTime(stepDetails.getJob().getStartTime());

    setStepType(stepDetails.getStepType());
    setDetailsType(stepDetails.getType().getTypeSpec());
    if (getStartTime().getMillis() != stepDetails.getStartTime().getMillis())
    {
      setStartTime(stepDetails.getStartTime());
    }
    setStepState(stepDetails.getState());
    if (getEndTime().getMillis() != stepDetails.getEndTime().getMillis())
    {
      setEndTime(stepDetails.getEndTime());
    }
    setStepDescription(stepDetails.getStepDescription());
    this.stepDetails = stepDetails;
  }
  
  /** retrieve the step details associated with this record */
  @Override
  public abstract BJobStepDetails getStepDetails(BObject base)
    throws Exception;

////////////////////////////////////////////////////////////////
// BIHistoryRecord overrides
////////////////////////////////////////////////////////////////
  
  @Override
  public void setLocalTimeZone(BTimeZone zone)
  { 
    if (!localTz.equals(zone))
    {
      localTz = zone; 
    }
  }
  
  /** 
   * Return the job's start time adjusted to the TZ this record is being displayed in. 
   *
   * @return the job's start time adjusted to the TZ this record is being displayed in.
   */  
  @Override
  public BAbsTime getLocalJobStartTime() { return BLocalTimeUtil.getAdjustedTimeZone(getJobStartTime(), localTz); }
  @Override
  public BAbsTime getLocalStartTime() { return BLocalTimeUtil.getAdjustedTimeZone(getStartTime(), localTz); }
  public BAbsTime getLocalEndTime() { return BLocalTimeUtil.getAdjustedTimeZone(getEndTime(), localTz); }

////////////////////////////////////////////////////////////////
// BHistoryRecord overrides
////////////////////////////////////////////////////////////////

  public boolean isFixedSize() { return false; }

  @Override
  protected void doRead(DataInput in)
    throws IOException
  {
    // reset the display time zone
    localTz = BTimeZone.NULL;

    setJobStartTime((BAbsTime)BAbsTime.DEFAULT.decodeFromString(in.readUTF()));
    setDetailsType((BTypeSpec)BTypeSpec.DEFAULT.decodeFromString(in.readUTF()));
    setStepType((BTypeSpec)BTypeSpec.DEFAULT.decodeFromString(in.readUTF()));
    setStepDescription(in.readUTF());
    setStepState((BJobState)BJobState.unknown.decodeFromString(in.readUTF()));
    setEndTime((BAbsTime)BAbsTime.DEFAULT.decodeFromString(in.readUTF()));
    setDisposed(in.readBoolean());
  }
  
  @Override
  protected void doWrite(DataOutput out)
    throws IOException
  {
    out.writeUTF(getJobStartTime().encodeToString());
    out.writeUTF(getDetailsType().encodeToString());
    out.writeUTF(getStepType().encodeToString());
    out.writeUTF(getStepDescription());
    out.writeUTF(getStepState().encodeToString());
    out.writeUTF(getEndTime().encodeToString());
    out.writeBoolean(getDisposed());
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////
  
  protected BJobStepDetails stepDetails = null;
  protected BBatchJob job = null;

  /** the time zone that this record is being displayed in. Defaults to NULL */
  protected BTimeZone localTz = BTimeZone.NULL;
  
}
