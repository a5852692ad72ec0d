package javax.baja.batchJob;

import com.tridium.batchJob.BLocalTimeUtil;

import javax.baja.file.BIFile;
import javax.baja.job.BJobState;
import javax.baja.job.JobLog;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BTypeSpec;

/**
 * Bag of properties representing a single step as well as any details
 * or internal state of the step that gets saved and is useful to report.
 *
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "stageName",
    type = "String",
    defaultValue = "",
    flags = 1
  ),
  @NiagaraProperty(
    name = "stepType",
    type = "BTypeSpec",
    defaultValue = "BTypeSpec.NULL",
    flags = 1
  ),
  @NiagaraProperty(
    name = "stepDescription",
    type = "String",
    defaultValue = "",
    flags = 1
  ),
  @NiagaraProperty(
    name = "state",
    type = "BJobState",
    defaultValue = "BJobState.running",
    flags = 1
  ),
  @NiagaraProperty(
    name = "startTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL",
    flags = 1
  ),
  @NiagaraProperty(
    name = "endTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL",
    flags = 1
  )
})
@NiagaraActions({
  @NiagaraAction(
    name = "readLog",
    returnType = "BString"
  ),
  @NiagaraAction(
    name = "cancel",
    flags = 4
  ),
  @NiagaraAction(
    name = "dispose",
    flags = 4
  )
})

public abstract class BJobStepDetails
  extends BComponent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /**
   * Slot for the {@code stageName} property.
   * @see #getStageName
   * @see #setStageName
   */
  @Generated
  public static final Property stageName = newProperty(1, "", null);

  /**
   * Get the {@code stageName} property.
   * @see #stageName
   */
  @Generated
  public String getStageName() { return getString(stageName); }

  /**
   * Set the {@code stageName} property.
   * @see #stageName
   */
  @Generated
  public void setStageName(String v) { setString(stageName, v, null); }

  //endregion Property "stageName"

  //region Property "stepType"

  /**
   * Slot for the {@code stepType} property.
   * @see #getStepType
   * @see #setStepType
   */
  @Generated
  public static final Property stepType = newProperty(1, BTypeSpec.NULL, null);

  /**
   * Get the {@code stepType} property.
   * @see #stepType
   */
  @Generated
  public BTypeSpec getStepType() { return (BTypeSpec)get(stepType); }

  /**
   * Set the {@code stepType} property.
   * @see #stepType
   */
  @Generated
  public void setStepType(BTypeSpec v) { set(stepType, v, null); }

  //endregion Property "stepType"

  //region Property "stepDescription"

  /**
   * Slot for the {@code stepDescription} property.
   * @see #getStepDescription
   * @see #setStepDescription
   */
  @Generated
  public static final Property stepDescription = newProperty(1, "", null);

  /**
   * Get the {@code stepDescription} property.
   * @see #stepDescription
   */
  @Generated
  public String getStepDescription() { return getString(stepDescription); }

  /**
   * Set the {@code stepDescription} property.
   * @see #stepDescription
   */
  @Generated
  public void setStepDescription(String v) { setString(stepDescription, v, null); }

  //endregion Property "stepDescription"

  //region Property "state"

  /**
   * Slot for the {@code state} property.
   * @see #getState
   * @see #setState
   */
  @Generated
  public static final Property state = newProperty(1, BJobState.running, null);

  /**
   * Get the {@code state} property.
   * @see #state
   */
  @Generated
  public BJobState getState() { return (BJobState)get(state); }

  /**
   * Set the {@code state} property.
   * @see #state
   */
  @Generated
  public void setState(BJobState v) { set(state, v, null); }

  //endregion Property "state"

  //region Property "startTime"

  /**
   * Slot for the {@code startTime} property.
   * @see #getStartTime
   * @see #setStartTime
   */
  @Generated
  public static final Property startTime = newProperty(1, BAbsTime.NULL, null);

  /**
   * Get the {@code startTime} property.
   * @see #startTime
   */
  @Generated
  public BAbsTime getStartTime() { return (BAbsTime)get(startTime); }

  /**
   * Set the {@code startTime} property.
   * @see #startTime
   */
  @Generated
  public void setStartTime(BAbsTime v) { set(startTime, v, null); }

  //endregion Property "startTime"

  //region Property "endTime"

  /**
   * Slot for the {@code endTime} property.
   * @see #getEndTime
   * @see #setEndTime
   */
  @Generated
  public static final Property endTime = newProperty(1, BAbsTime.NULL, null);

  /**
   * Get the {@code endTime} property.
   * @see #endTime
   */
  @Generated
  public BAbsTime getEndTime() { return (BAbsTime)get(endTime); }

  /**
   * Set the {@code endTime} property.
   * @see #endTime
   */
  @Generated
  public void setEndTime(BAbsTime v) { set(endTime, v, null); }

  //endregion Property "endTime"

  //region Action "readLog"

  /**
   * Slot for the {@code readLog} action.
   * @see #readLog()
   */
  @Generated
  public static final Action readLog = newAction(0, null);

  /**
   * Invoke the {@code readLog} action.
   * @see #readLog
   */
  @Generated
  public BString readLog() { return (BString)invoke(readLog, null, null); }

  //endregion Action "readLog"

  //region Action "cancel"

  /**
   * Slot for the {@code cancel} action.
   * @see #cancel()
   */
  @Generated
  public static final Action cancel = newAction(4, null);

  /**
   * Invoke the {@code cancel} action.
   * @see #cancel
   */
  @Generated
  public void cancel() { invoke(cancel, null, null); }

  //endregion Action "cancel"

  //region Action "dispose"

  /**
   * Slot for the {@code dispose} action.
   * @see #dispose()
   */
  @Generated
  public static final Action dispose = newAction(4, null);

  /**
   * Invoke the {@code dispose} action.
   * @see #dispose
   */
  @Generated
  public void dispose() { invoke(dispose, null, null); }

  //endregion Action "dispose"

  //region Type

  /**
   * @return the <code>Type</code> for BJobStepDetails.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BJobStepDetails.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


  public BJobStepDetails() 
  {
  }

  /**
   * BJobStepDetails constructor.
   */
  public BJobStepDetails(BJobStep jobStep)
  {
    setStepType(jobStep.getType().getTypeSpec());
    setStartTime(BAbsTime.now());
    setStepDescription(jobStep.toString(null));
    setStageName(jobStep.getStage().getStageName());
    this.step = jobStep;
    this.log = new JobLog();
  }
  
  public BJobStep getStep()
  {
    return step;
  }
  
  /**
   * Returns the job of the step these details belong to.
   *
   * @return BBatchJob of the step, or null if there is no step.
   */
  public BBatchJob getJob()
  {
    return (step == null) ? null : step.getJob();
  }
  
  /**
   * Returns the stage of the step; if there is no step, the stage is
   * looked up by name in the given job.
   *
   * @return BJobStage this detail is part of, may be null
   */
  public BJobStage getStage(BBatchJob job)
  {
    return (step == null) ? job.getStage(getStageName()) : step.getStage();
  }  

  /**
   * Returns the stage of the step.
   *
   * @return BJobStage this detail is part of, may be null
   */
  public BJobStage getStage()
  {
    return (step == null) ? null : step.getStage();
  }  

  /**
   * Implementation callback for the readLog action.
   *
   * @see #findLogFile(BObject)
   * @see #setLogFile(BIFile)
   * @see #getLogFile()
   */
  public abstract BString doReadLog() 
    throws Exception;
  
  /**
   * Implementation callback for canceling the job step details.
   *
   */
  public abstract void doCancel()
    throws Exception;
  
  /**
   * Removes the step summary of these details from the job summary manager.
   */
  public void doDispose()
    throws Exception
  {
    final BBatchJobService svc = (BBatchJobService) Sys.getService(BBatchJobService.TYPE);
    svc.getJobSummaryManager().disposeStepSummary(getStepType().getResolvedType(),
                                                  getStartTime());
  }

  //#region convenience methods
  
  /**
   * Notify the step (and its job) that it has completed successfully
   */
  public void success()
  {
    success("batchJob", "JobStepDetails.success");
    
    complete(BJobState.success);
  }

  /**
   * Notify the step (and its job) that it has completed unsuccessfully
   *
   * @param cause exception that caused this step to fail
   */
  public void failed(Throwable cause)
  {
    failed("batchJob", "JobStepDetails.failed", getStepDescription(), cause);
    
    complete(BJobState.failed);
  }
  
  /**
   * Notify the step (and its job) that it has completed with a canceled state
   */
  public void canceled()
  {
    log.add(new JobLogItem(JobLogItem.FAILED, 
                           "batchJob", 
                           "JobStepDetails.canceled", 
                           new String[]{getStepDescription()}));
    getJob().log().add(new JobLogItem(JobLogItem.FAILED, 
                                      "batchJob", 
                                      "JobStepDetails.canceled", 
                                      new String[]{getStepDescription()}));
    
    complete(BJobState.canceled);
  }
  
  /**
   * Complete the job step with a <tt>success</tt>, <tt>failure</tt> or <tt>cancelled</tt> state.
   * @param state the final job state of the step 
   */
  public void complete(final BJobState state)
  {
    if (!state.isComplete())
      throw new IllegalArgumentException("Cannot complete as " + state);

    setState(state);
    setEndTime(Clock.time());

    try
    {
      final BBatchJobService svc = (BBatchJobService)Sys.getService(BBatchJobService.TYPE);
      svc.getJobSummaryManager().write(svc.getJobSummaryManager().makeStepSummary(this, getJob().getStartTime()));
    }
    catch(RuntimeException re)
    {
      throw re;
    }
    catch(Exception e)
    {
      throw new BajaRuntimeException(e);
    }
  }

  //#endregion convenience methods

  public abstract void setLogFile(BIFile logFile);
  
  /**
   * Return the {@link BIFile} holding the log of the step.
   *
   */
  public abstract BIFile getLogFile();
  
  public abstract BIFile findLogFile(BObject base) throws Exception;
  
  public void start(String appendLexModule, String appendLexKey, String[] appendLexArgPatterns)
  {
    this.log.start(appendLexModule, appendLexKey, appendLexArgPatterns);
    getJob().log().start(appendLexModule, appendLexKey, appendLexArgPatterns);
  }
  
  public void start(String appendLexModule, String appendLexKey, String appendLexArgPattern)
  {
    this.log.start(appendLexModule, appendLexKey, new String[]{appendLexArgPattern});
    getJob().log().start(appendLexModule, appendLexKey, new String[]{appendLexArgPattern});
  }    
  
  public void start(String appendLexModule, String appendLexKey)
  {
    this.log.start(appendLexModule, appendLexKey, null);
    getJob().log().start(appendLexModule, appendLexKey, null);
  }    

  public void endSuccess(String appendLexModule, String appendLexKey, String[] appendLexArgPatterns)
  {
    this.log.endSuccess(appendLexModule, appendLexKey, appendLexArgPatterns);
    getJob().log().endSuccess(appendLexModule, appendLexKey, appendLexArgPatterns);    
  }
  
  public void endSuccess()
  {
    this.log.endSuccess();
    getJob().log().endSuccess();
  }  
  
  public void endFailed(String appendLexModule, String appendLexKey, String[] appendLexArgPatterns, Throwable exception)
  {
    this.log.endFailed(appendLexModule, appendLexKey, appendLexArgPatterns, exception);
    getJob().log().endFailed(appendLexModule, appendLexKey, appendLexArgPatterns, exception);    
  }
  
  public void endFailed(Throwable exception)
  {
    this.log.endFailed(exception);
    getJob().log().endFailed(exception);
  }

  public void endFailed(String appendLexModule, String appendLexKey, String[] appendLexArgPatterns)
  {
    this.log.endFailed(appendLexModule, appendLexKey, appendLexArgPatterns);
    getJob().log().endFailed(appendLexModule, appendLexKey, appendLexArgPatterns);    
  }
  
  public void end(int id, String appendLexModule, String appendLexKey, String[] appendLexArgPatterns, Throwable exception)
  {
    this.log.end(id, appendLexModule, appendLexKey, appendLexArgPatterns, exception);
    getJob().log().end(id, appendLexModule, appendLexKey, appendLexArgPatterns, exception);    
    
  }
  
  /**
   * Informational message: any log which does not affect the validity of the job.
   *
   * @param msg information to be provide to log and monitor
   */
  public void message(String msg)
  {
    this.log.message(msg);
    getJob().log().message(msg);
  }
 
  /**
   * Informational message: any log which does not affect the validity of the job.
   *
   */
  public void message(String lexModule, String lexKey, String[] lexArgPatterns)
  {
    log.message(lexModule, lexKey, lexArgPatterns);
    getJob().log().message(lexModule, lexKey, lexArgPatterns);
  }
  
  /**
   * Informational message: any log which does not affect the validity of the job.
   *
   */  
  public void message(String lexModule, String lexKey, String lexArgPattern)
  {
    log.message(lexModule, lexKey, lexArgPattern);
    getJob().log().message(lexModule, lexKey, lexArgPattern);
  }
  
  /**
   * Informational message: any log which does not affect the validity of the job.
   *
   */  
  public void message(String lexModule, String lexKey)
  {
    log.message(lexModule, lexKey);
    getJob().log().message(lexModule, lexKey);
  }
  
  /**
   * Variable argument informational message with the current step type as the lexicon module.
   *
   * @param lexKey lexicon key of the message
   * @param messageArgs arbitrary message arguments
   */
  public void vaMessage(String lexKey, String... messageArgs)
  {
    message(getStepType().getModuleName(), lexKey, messageArgs);
  }

  /**
   * Successful informational message: any log which does not affect the validity of the job.
   *
   */
  public void success(String lexModule, String lexKey, String[] lexArgPatterns)
  {
    log.success(lexModule, lexKey, lexArgPatterns);
    getJob().log().success(lexModule, lexKey, lexArgPatterns);
  }
  
  /**
   * Successful informational message: any log which does not affect the validity of the job.
   *
   */  
  public void success(String lexModule, String lexKey, String lexArgPattern)
  {
    log.success(lexModule, lexKey, lexArgPattern);
    getJob().log().success(lexModule, lexKey, lexArgPattern);
  }
  
  /**
   * Successful informational message: any log which does not affect the validity of the job.
   *
   */  
  public void success(String lexModule, String lexKey)
  {
    log.success(lexModule, lexKey);
    getJob().log().success(lexModule, lexKey);
  }
  
  /**
   * Variable argument success message with the current step type as the lexicon 
   * module.
   *
   * @param lexKey lexicon key of the message
   * @param messageArgs arbitrary message arguments
   */
  public void vaSuccess(String lexKey, String... messageArgs)
  {
    success(getStepType().getModuleName(), lexKey, messageArgs);
  }

  /**
   * Failure log message
   *
   */
  public void failed(String lexModule, String lexKey, String[] lexArgPatterns, Throwable exception)
  {
    log.failed(lexModule, lexKey, lexArgPatterns, exception);
    getJob().log().failed(lexModule, lexKey, lexArgPatterns, exception);
  }
  
  /**
   * Failure log message
   *
   */  
  public void failed(String lexModule, String lexKey, String lexArgPattern, Throwable exception)
  {
    log.failed(lexModule, lexKey, lexArgPattern, exception);
    getJob().log().failed(lexModule, lexKey, lexArgPattern, exception);
  }
  
  /**
   * Failure log message
   *
   */  
  public void failed(String lexModule, String lexKey, Throwable exception)
  {
    log.failed(lexModule, lexKey, exception);
    getJob().log().failed(lexModule, lexKey, exception);
  }
  
  /**
   * Failure log message
   *
   */  
  public void failed(String lexModule, String lexKey, String[] lexArgPatterns)
  {
    log.failed(lexModule, lexKey, lexArgPatterns);
    getJob().log().failed(lexModule, lexKey, lexArgPatterns);
  }
  
  /**
   * Failure log message
   *
   */  
  public void failed(String lexModule, String lexKey, String lexArgPattern)
  {
    log.failed(lexModule, lexKey, lexArgPattern);
    getJob().log().failed(lexModule, lexKey, lexArgPattern);
  }
  
  /**
   * Failure log message
   *
   */  
  public void failed(String lexModule, String lexKey)
  {
    log.failed(lexModule, lexKey);
    getJob().log().failed(lexModule, lexKey);
  }
  
  /**
   * Variable argument failure log message with the current job step type as 
   * the lexicon module.
   *
   * @param lexKey lexicon key of the message
   * @param messageArgs arbitrary message arguments
   */
  public void vaFailed(String lexKey, String... messageArgs)
  {
    failed(getStepType().getModuleName(), lexKey, messageArgs);
  }
  
  public void add(JobLogItem item)
  {
    log.add(item);
    getJob().log().add(item);
  }
  
  public JobLog log()
  {
    return log;
  }
  
  public void resetLog()
  {
    log = null;
  }
  
  /**
   * Returns the text of the most recent failed or end-failed log item,
   * or an empty string if there is none.
   *
   */
  public String getFailureAlarmMessage(Context cx)  
  {
    for (int i = log.size(); i > 0; i--)
    {
      JobLogItem item = log.getItem(i-1);
      if ((item.getId() == JobLogItem.END_FAILED)
          || (item.getId() == JobLogItem.FAILED))
        return item.toString(cx);
    }
    return "";    
  }

  /**
   * Shows the start and end times in the given time zone.
   * May only be called on unmounted details.
   */
  public void setDisplayTimeZone(BTimeZone displayTz)
  {
    if (isMounted())
      throw new IllegalStateException("cannot call setDisplayTimeZone on mounted details");

    if (displayTz != null && !displayTz.isNull())
    {
      if (startTimeLocalTz.isNull())
        setStartTimeLocalZone(getStartTime().getTimeZone());

      BLocalTimeUtil.updateAbsTimeZone(this, startTime, displayTz);
      BLocalTimeUtil.updateAbsTimeZone(this, endTime, displayTz);
      return;
    }
    throw new IllegalArgumentException("displayTz cannot be null");
  }

  public void setStartTimeLocalZone(BTimeZone localTz)
  {
    startTimeLocalTz = localTz;
  }

  /**
   * Returns the start time in the local time zone, which is taken from the
   * platform service when not yet known.
   */
  public BAbsTime getLocalStartTime()
  {
    if (startTimeLocalTz.isNull() && getSession() != null)
    {
      try
      {
        BComponent systemPlatformService = (BComponent)BOrd.make("service:platform:SystemPlatformService").get(this);
        systemPlatformService.lease();
        setStartTimeLocalZone((BTimeZone)systemPlatformService.get("timeZone"));
      }
      catch (Exception e)
      {
        // fall back to the unadjusted start time
      }
    }

    if (startTimeLocalTz.isNull())
      return getStartTime();

    return BLocalTimeUtil.getAdjustedTimeZone(getStartTime(), startTimeLocalTz);
  }

  protected BJobStep step = null;
  protected JobLog log = null;
  protected BTimeZone startTimeLocalTz = BTimeZone.NULL;
}
