package com.tridium.batchJob.history;

import com.tridium.batchJob.BLocalTimeUtil;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BIBatchJobSummary;
import javax.baja.history.BHistoryRecord;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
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
  name = "jobType",
  type = "BTypeSpec",
  defaultValue = "BTypeSpec.NULL",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "jobState",
  type = "BJobState",
  defaultValue = "BJobState.unknown",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "prototypeOrd",
  type = "BOrd",
  defaultValue = "BOrd.NULL",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "endTime",
  type = "BAbsTime",
  defaultValue = "BAbsTime.NULL",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "submitUser",
  type = "String",
  defaultValue = "unknown",
  flags = Flags.READONLY
)
@NiagaraProperty(
  name = "disposed",
  type = "boolean",
  defaultValue = "false",
  flags = Flags.READONLY
)
public abstract class BBatchJobHistoryRecord
  extends BHistoryRecord
  implements BIBatchJobSummary, BIBatchHistoryRecord
{

////////////////////////////////////////////////////////////////
// Property "jobType"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code jobType} property.
   * @see #getJobType
   * @see #setJobType
   */
  @Generated
  public static final Property jobType = newProperty(Flags.READONLY, BTypeSpec.NULL, null);
  
  /**
   * Get the {@code jobType} property.
   * @see #jobType
   */
  @Override
  @Generated
  public BTypeSpec getJobType() { return (BTypeSpec)get(jobType); }
  
  /**
   * Set the {@code jobType} property.
   * @see #jobType
   */
  @Generated
  public void setJobType(BTypeSpec v) { set(jobType, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "jobState"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code jobState} property.
   * @see #getJobState
   * @see #setJobState
   */
  @Generated
  public static final Property jobState = newProperty(Flags.READONLY, BJobState.unknown, null);
  
  /**
   * Get the {@code jobState} property.
   * @see #jobState
   */
  @Override
  @Generated
  public BJobState getJobState() { return (BJobState)get(jobState); }
  
  /**
   * Set the {@code jobState} property.
   * @see #jobState
   */
  @Generated
  public void setJobState(BJobState v) { set(jobState, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "prototypeOrd"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code prototypeOrd} property.
   * @see #getPrototypeOrd
   * @see #setPrototypeOrd
   */
  @Generated
  public static final Property prototypeOrd = newProperty(Flags.READONLY, BOrd.NULL, null);
  
  /**
   * Get the {@code prototypeOrd} property.
   * @see #prototypeOrd
   */
  @Override
  @Generated
  public BOrd getPrototypeOrd() { return (BOrd)get(prototypeOrd); }
  
  /**
   * Set the {@code prototypeOrd} property.
   * @see #prototypeOrd
   */
  @Generated
  public void setPrototypeOrd(BOrd v) { set(prototypeOrd, v, null); }
  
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
// Property "submitUser"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code submitUser} property.
   * @see #getSubmitUser
   * @see #setSubmitUser
   */
  @Generated
  public static final Property submitUser = newProperty(Flags.READONLY, "unknown", null);
  
  /**
   * Get the {@code submitUser} property.
   * @see #submitUser
   */
  @Override
  @Generated
  public String getSubmitUser() { return getString(submitUser); }
  
  /**
   * Set the {@code submitUser} property.
   * @see #submitUser
   */
  @Generated
  public void setSubmitUser(String v) { setString(submitUser, v, null); }
  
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
  public final static Type TYPE = Sys.loadType(BBatchJobHistoryRecord.class);

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  /** no-arg constructor for history extension use only */
  public BBatchJobHistoryRecord() {}
  
  protected BBatchJobHistoryRecord(BBatchJob job)
    throws UnresolvedException
  {
    updateJob(job);
  }

  /** 
   * Update the history record with the latest data from the job.
   */  
  @Override
  public void updateJob(BBatchJob job)
  {
    this.job = job;
    setSubmitUser(job.getSubmitUser());
    setJobType(job.getType().getTypeSpec());
    setJobState(job.getJobState());
    // update the base properties
    setStartTime(job.getStartTime());
    setEndTime(job.getEndTime());
    setPrototypeOrd(job.getPrototypeOrd());
  }

  /** 
   * get the job summary this record summarizes 
   *
   * @param base the BObject used to set the ord base of resolved BOrd slots
   * @return the job associated with this history record
   */  
  @Override
  public BBatchJob getJob(BObject base)
    throws Exception
  {
    if (job == null)
    {
      // Once the job is resolved and not mounted, its display TZ is changed to the record's TZ so that 
      // all the job's step times get shown in the same zone as the record.
      job = BBatchJob.find(BLocalTimeUtil.getAdjustedTimeZone(getStartTime(), getStartTime().getTimeZone()), base);
      if (job != null)
      {
        job.setStartTimeLocalZone(localTz);
        if (!job.isMounted())
        {
          job.setDisplayTimeZone(getStartTime().getTimeZone());
        }
      }
    }
    return job;
  }

////////////////////////////////////////////////////////////////
// BIHistoryRecord overrides
////////////////////////////////////////////////////////////////

  public void setStartTime(BAbsTime value) { setTimestamp(value); }
  @Override
  public BAbsTime getStartTime() { return getTimestamp(); }
  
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
  public BAbsTime getLocalStartTime() { return BLocalTimeUtil.getAdjustedTimeZone(getStartTime(), localTz); }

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

    setJobType((BTypeSpec)BTypeSpec.DEFAULT.decodeFromString(in.readUTF()));
    setJobState((BJobState)BJobState.unknown.decodeFromString(in.readUTF()));
    setPrototypeOrd((BOrd)BOrd.DEFAULT.decodeFromString(in.readUTF()));
    setEndTime((BAbsTime)BAbsTime.DEFAULT.decodeFromString(in.readUTF()));
    setSubmitUser(in.readUTF());
    setDisposed(in.readBoolean());
  }
  
  @Override
  protected void doWrite(DataOutput out)
    throws IOException
  {
    out.writeUTF(getJobType().encodeToString());
    out.writeUTF(getJobState().encodeToString());
    out.writeUTF(getPrototypeOrd().encodeToString());
    out.writeUTF(getEndTime().encodeToString());
    out.writeUTF(getSubmitUser());
    out.writeBoolean(getDisposed());
  }  

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////
  
  private BBatchJob job;

  /** the time zone that this record is being displayed in. Defaults to NULL */
  private BTimeZone localTz = BTimeZone.NULL;
}
