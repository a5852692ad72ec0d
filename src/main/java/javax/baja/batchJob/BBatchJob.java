package javax.baja.batchJob;

import com.tridium.batchJob.BBatchJobLogFile;
import com.tridium.batchJob.BLocalTimeUtil;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.file.BIFile;
import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.job.JobCancelException;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.naming.UnresolvedException;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.retention.BILastModifiedRetainable;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BFolder;
import javax.baja.util.Lexicon;

/**
 * Defines a batch job. BBatchJob is a {@link javax.baja.job.BJob} that contains a
 * BFolder of stages ({@link #getStages() stages}) to execute. The actual stage
 * logic is defined by creating a derived class of {@link BJobStage}.
 * <p>
 * A typical job will define a derived BBatchJob, BJobStage, and BBatchJobPrototype.  The
 * prototype can be used to submit the job, and view past instances of the job.
 *
 * @see javax.baja.batchJob.BJobStage
 * @see javax.baja.batchJob.BBatchJobPrototype
 */
@NiagaraType
@NiagaraProperties(
{
  @NiagaraProperty(
    name = "submitUser",
    type = "String",
    defaultValue = "unknown",
    flags = 1
  ),
  @NiagaraProperty(
    name = "alertOnStepFailure",
    type = "boolean",
    defaultValue = "true",
    flags = 1
  ),
  @NiagaraProperty(
      name = "alertOnJobSuccess",
      type = "boolean",
      defaultValue = "false",
      flags = 1
    ),
  @NiagaraProperty(
    name = "stages",
    type = "BFolder",
    defaultValue = "new BFolder()",
    flags = 1
  ),
  @NiagaraProperty(
    name = "prototypeOrd",
    type = "BOrd",
    defaultValue = "BOrd.NULL",
    flags = 65
  )
})
public class BBatchJob
  extends BJob
  implements BILastModifiedRetainable
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
  /**
   * The user that submitted the job
   */
  public String getSubmitUser()
  {
    return getString(submitUser);
  }

  public void setSubmitUser(String v)
  {
    setString(submitUser, v, null);
  }

  public static final Property submitUser = newProperty(1, "unknown", null);

  /**
   * Whether an alert is sent on step failure.
   */
  public boolean getAlertOnStepFailure()
  {
    return getBoolean(alertOnStepFailure);
  }

  public void setAlertOnStepFailure(boolean v)
  {
    setBoolean(alertOnStepFailure, v, null);
  }

  public static final Property alertOnStepFailure = newProperty(1, true, null);

  /**
   * Whether an alert is sent when the job succeeds.
   */
  public boolean getAlertOnJobSuccess()
  {
    return getBoolean(alertOnJobSuccess);
  }

  public void setAlertOnJobSuccess(boolean v)
  {
    setBoolean(alertOnJobSuccess, v, null);
  }

  public static final Property alertOnJobSuccess = newProperty(1, false, null);
  

  /**
   * Collection of stages to run
   */
  public BFolder getStages()
  {
    return (BFolder)get(stages);
  }

  public void setStages(BFolder v)
  {
    set(stages, v, null);
  }

  public static final Property stages = newProperty(1, new BFolder(), null);

  /**
   * Ord of the job prototype that submitted the job.
   */
  public BOrd getPrototypeOrd()
  { 
    return (BOrd)get(prototypeOrd);
  }  
  
  public void setPrototypeOrd(BOrd v)
  {
    set(prototypeOrd, v, null);
  }   
  
  public static final Property prototypeOrd = newProperty(65, BOrd.NULL, null);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType()
  { 
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BBatchJob.class);
  
////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////
  public BBatchJob()
  {
  }

  public BBatchJob(BJobStage[] stages)
  {
    for (BJobStage stage : stages)
    {
      addStage(stage);
    }
  }

  public BBatchJob(BJobStage stage)
  {
    addStage(stage);
  }
  
  /**
   * Find a mounted BBatchJob instance with the given start time.
   * @param base The base component to resolve the service.
   * @return BBatchJob instance or null
   */
  public static BBatchJob findMounted(BAbsTime startTime, BObject base)
  {
    // Resolves the job service relative to base and leases it so its jobs are loaded before
    // iterating. The start time serves as the identity of a job instance: the first batch job with
    // an equal start time wins, and null means none is mounted.
    BJobService svc = (BJobService)BOrd.make("service:baja:JobService").get(base);
    svc.lease(2);//lease the service.
    for (BJob job : svc.getJobs())
    {
      if (job instanceof BBatchJob)
      {
        if (startTime.equals(job.getStartTime()))
        {
          return (BBatchJob)job;
        }
      }
    }
    
    return null;
  }
  
  /**
   * Find a BBatchJob instance, searching for a mounted  instance or searching on disk. 
   */
  public static BBatchJob find(BAbsTime startTime, BObject base)
  {
    return find(null, startTime, base);
  }
  
  
  /**
   * Find a BBatchJob instance, searching for a mounted  instance or searching on disk. 
   * @param jobType Derived BBatchJob type to act as a filter for the job instance.  Can be null.
   * @param base The parent component to resolve the data dir.
   */
  public static BBatchJob find(Type jobType, BAbsTime startTime, BObject base)
  {
    // A mounted instance is preferred over the persisted copy, so a running or recently completed
    // job is returned live.
    BBatchJob mounted = findMounted(startTime, base);
    if (mounted != null)
    {
      return mounted;
    }
    
    try
    {
      // A null jobType does no type filtering. Any failure here, including no file for that start
      // time, is logged and turned into a null result.
      BBatchJobLogFile file = BBatchJobLogFile.find(jobType, startTime, base);
      return file.getJob();
    }
    catch(Exception e)
    {
      // Both branches log at SEVERE; the stack trace is only attached when FINE is enabled.
      if(LOGGER.isLoggable(Level.FINE))
      {
        LOGGER.log(Level.SEVERE, String.format("Error finding the batch log file for %s with start time of %s", base, startTime), e);    
      }
      else
      {
        LOGGER.log(Level.SEVERE, String.format("Error finding the batch log file for %s with start time of %s", base, startTime));              
      }
    }
    
    return null;
  }


  /**
   * Return the base for ord resolution. Once the job file is known
   * (it is set in complete()), the file itself is used; otherwise
   * the job is used.
   */
  public BObject getOrdBase()
  {
    if (jobFile == null)
    {
      return this;
    }
    return jobFile;
  }

  ////////////////////////////////////////////////////////////////
  // BILastModifiedRetainable
  ////////////////////////////////////////////////////////////////
  @Override
  public BAbsTime getLastModified()
  {
    // A job that has not completed has a null end time, so its start time counts as the last
    // modification.
    return getEndTime().isNull() ? getStartTime() : getEndTime();
  }

  public void addStage(BJobStage stage)
  {
    // Stages are keyed by their escaped stage name; getStage escapes the same way so lookups
    // match.
    getStages().add(SlotPath.escape(stage.getStageName()), stage);
  }

  public BJobStage getStage(String stageName)
  {
    Property p = getStages().getProperty(SlotPath.escape(stageName));
    // Returns null when no stage has that name.
    return p == null ? null :  (BJobStage)getStages().get(p);
  }

  
  public BJobStage[] getAllStages()
  {
    // Children of the folder that are not BJobStage are skipped. Order follows the folder's
    // property order, which is also the run order.
    return getStages().getProperties()                      // Get a list of all the property objects in this stage folder
                .stream()                                   // Convert list to java stream
                .map(p -> getStages().get(p))               // Map the stream to a list of the resolved objects for each property
                .filter(v -> v instanceof BJobStage)        // We have a list of objects now. We only want to keep those that are BJobStage
                .toArray(BJobStage[]::new);                 // convert back to array
  }
  
  
  public BJobStepDetails[] getJobStepDetails()
  {
    List<BJobStepDetails> result = new ArrayList<>();
    for (BJobStage stage : getAllStages())
    {
      // Details are concatenated in stage order.
      Collections.addAll(result, stage.getJobStepDetails());
    }
    return result.toArray(new BJobStepDetails[0]);
  }    

  /**
   * Make a job op context used for logging
   */
  public BatchJobOp makeOp(Context cx)
  {
    return new BatchJobOpImpl(cx);
  }  

  
  /**
   * Get the dispatcher that runs the job.
   * @see IJobDispatcher 
   */
  public IJobDispatcher getDispatcher()
  {
    // Requires a BBatchJobService to be registered with the station.
    BBatchJobService svc = (BBatchJobService)Sys.getService(BBatchJobService.TYPE);
    return svc.getJobQueue();
  }

  /**
   * Setup the job and derived stages
   * @throws Exception
   */
  public void prepareJob(BObject target) throws Exception
  {
    SlotCursor<Property> c = getStages().getProperties();
    // Only BJobStage children are prepared, in folder order; an exception from one stage stops the
    // rest.
    while (c.next(BJobStage.class))
    {
      ((BJobStage)c.get()).prepareStage(target);
    }
  }

  /**
   * Returns if the job has been canceled
   * @return true if job has been canceled.
   */
  public boolean isCanceled()
  {
    // Canceling counts as canceled so that checkCanceled stops work as soon as a cancel is
    // requested, before the job reaches its final state.
    return (getJobState() == BJobState.canceling || getJobState() == BJobState.canceled);
  }

  /**
   * Submit this job for execution and store the user who submitted the job.
   * 
   * @param cx the context to run under. Note, this will be persisted for the job submit user.
   */
  public void doSubmit(Context cx) 
  {
    // With a null context the submit user keeps its current value, which is "unknown" by default.
    if(cx != null)
    {
      setSubmitUser(String.valueOf(cx.getUser()));
    }
    // State, start time, progress and log are reset before dispatch. The new start time gives this
    // run a new identity for find and findMounted.
    setJobState(BJobState.unknown);
     
    setStartTime(Clock.time());
    setProgress(-1);
    resetLog();
    getDispatcher().dispatch(this, cx);
  }
  
  /**
   * Cancel this job. If the job is already running, the job will cancel itself and complete itself rather
   * than being completed from cancel().
   * @throws Exception
   */
  public final void doCancel(Context cx) throws Exception
  {
    // A running job is only marked canceling; doRun later completes it as canceled. A job not yet
    // running is completed here. Jobs that ended in success or failed keep their state. The
    // dispatcher is told to cancel in every case.
    if(getJobState().isRunning())
    {
      setJobState(BJobState.canceling);
    }
    else if (getJobState() != BJobState.success && getJobState() != BJobState.failed)
    {
      complete(BJobState.canceled);
    }
    
    getDispatcher().cancel(this, cx);
  }

  @Override
  public void doRun(Context cx)
  {
    BatchJobOp op = makeOp(cx);
    BBatchJobService svc = (BBatchJobService)Sys.getService(BBatchJobService.TYPE);

    boolean anyFailed = false;
    boolean anyCanceled = false;
    
    // The loop does not stop at a failed or canceled stage; every stage's doRun is called.
    for(BJobStage stage: getAllStages())
    {
      BJobState stageState = stage.doRun(svc, this, op);

      if(stageState == BJobState.failed )
      {
        anyFailed = true;
      }
      else if (stageState == BJobState.canceled || stageState== BJobState.canceling)
      {
        anyCanceled = true;
      }
    }
    
    // Every stage gets jobComplete, even after failure or cancel. An exception here is logged and
    // does not change the final state.
    for(BJobStage stage: getAllStages())
    {
      try
      {
        stage.jobComplete(op);
      }
      catch(Exception e)
      {
        log().failed("batchJob", "BatchJob.jobCompleteFailed", e);
      }
    }
    
    // Failure takes precedence over cancel when both occurred.
    if(anyFailed)
    {
      log().failed("batchJob", "BatchJob.someStepsFailed");
      complete(BJobState.failed);
    }
    else if (anyCanceled)
    {
      log().failed("batchJob", "BatchJob.jobCanceled");
      complete(BJobState.canceled);      
    }
    else
    {
      success();
    }
  }
  
  public void doDispose(Context cx)
  {
    // Disposing is refused while running and outside a station VM, since the job service and files
    // are needed.
    if(getJobState().isRunning())
    {
      throw new IllegalStateException("Cannot dispose while running");
    }

    if(Sys.getStation() == null)
    {
      throw new IllegalStateException("Cannot dispose outside of station vm");      
    }
    BBatchJobService svc = (BBatchJobService)Sys.getService(BBatchJobService.TYPE);     
    // The state is reset first so the job no longer reports a completed state while it is being
    // torn down.
    setJobState(BJobState.unknown);
    
    for(BJobStage stage: getAllStages())
    {
      try
      {
        stage.doDispose(cx);
      }
      catch (Exception ex)
      {
        LOGGER.log(Level.SEVERE, "Error disposing stage", ex);
      }
    }

    try
    {
      // Throws UnresolvedException when no log file exists, which is only logged at FINE below.
      final BBatchJobLogFile logFile = BBatchJobLogFile.find(this, null);
      try
      {
        if(LOGGER.isLoggable(Level.FINE))
        {
          LOGGER.fine("Deleting log file " + logFile.getFilePath().getBody());
        }
        // The delete runs in a privileged block so it uses this code's file permissions rather
        // than the caller's.
        AccessController.doPrivileged((PrivilegedExceptionAction<Void>) () -> 
        {
          logFile.delete();
          return null;
        });
      }
      catch(Exception e)
      {
        LOGGER.log(Level.SEVERE, "Error deleting log file " + logFile.getFilePath(), e);
      }
    }
    catch(UnresolvedException ue)
    {
      LOGGER.log(Level.FINE, "Log file not found", ue);
    }
    
    // Removed only when mounted under a job service; failures are ignored so disposal continues.
    if(getParent() != null && getParent() instanceof BJobService)
    {
      try
      {
        ((BComponent)getParent()).remove(this);
      }
      catch(Exception e)
      {
        //swallow
      }
    }

    try
    {
      // The summary is keyed by job type and start time.
      svc.getJobSummaryManager().disposeJobSummary(getType(), getStartTime());
    }
    catch(Exception e)
    {
      //swallow
    }
    // Reached even when stage, file or summary cleanup failed.
    svc.notifyDisposed(this);
  }
  
////////////////////////////////////////////////////////////////
// BJob
////////////////////////////////////////////////////////////////  
  /**
   * Complete the job. 
   */
  @Override
  public void complete(BJobState state)
  {
    // The superclass completes first so the persisted file and summary see the final state and end
    // time.
    super.complete(state);

    try
    {
      // The log file is created before the prototype callback, which receives it, and before
      // resetLog clears the in-memory log.
      jobFile = BBatchJobLogFile.create(this);
      if(!getPrototypeOrd().isNull())
      {
        // The prototype ord is resolved relative to this job and must point at a
        // BBatchJobPrototype.
        BBatchJobPrototype proto = (BBatchJobPrototype)getPrototypeOrd().get(this);
        proto.jobComplete(this, jobFile);
      }
      
      resetLog();    
    }
    catch (Exception e)
    {
      LOGGER.log(Level.SEVERE, "error persisting job", e);
    }    

    BBatchJobService svc = (BBatchJobService)Sys.getService(BBatchJobService.TYPE);
    if(getJobState() == BJobState.success && getAlertOnJobSuccess())
    {
      svc.newAlert(Lexicon.make("batchJob").getText("BatchJob.successAlarmMessage"), jobFile == null ? BOrd.NULL : jobFile.getOrdInSession());
    }

    try
    {
      // The summary is written last; checked exceptions are wrapped so complete() throws only
      // unchecked exceptions.
      svc.getJobSummaryManager().write( svc.getJobSummaryManager().makeJobSummary(this));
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

  /**
   * Read the job log. If this is a completed job, we read the job log file
   */
  @Override
  public BString doReadLog()
  {
    // Completed jobs read from the log file, since complete() clears the in-memory log. If there
    // is no file, an empty string is returned.
    if(getJobState().isComplete())
    {
      BBatchJobLogFile logFile  = (BBatchJobLogFile)getLogFile();
      if(logFile == null)
      {
        return BString.DEFAULT;
      }
      else
      {
        try
        {
          return logFile.getLogContents();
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
    }
    else
    {
      return super.doReadLog();
    }
  }

////////////////////////////////////////////////////////////////
// Log file
//////////////////////////////////////////////////////////////// 
  public void setLogFile(BIFile value)
  {
    // The value must be a BBatchJobLogFile or the cast fails.
    jobFile = (BBatchJobLogFile)value;
  }
  
  public BIFile getLogFile() 
  {
    /*
     * Ensure we have a chance to get a file from disk. A completed job has an entry on disk. However, 
     * we could have the job mounted.
     */
    if(jobFile == null)
    {
      // A completed job may have a file on disk that was not set yet. The lookup result is cached
      // in jobFile.
      jobFile = BBatchJobLogFile.find(this, null);
    }
    
    return jobFile;
  }
////////////////////////////////////////////////////////////////
// BIIcon
////////////////////////////////////////////////////////////////    
  public BIcon getIcon() 
  { 
    return icon; 
  }

  /**
   * Check if the job is canceled. If canceled, we throw {@link JobCancelException}
   */
  public void checkCanceled() 
  {
    if(isCanceled())
    {
      // Throwing unwinds the running stage code; callers rely on this to stop work after a cancel.
      throw new JobCancelException();
    }
  }
  
////////////////////////////////////////////////////////////////
// Timezones
////////////////////////////////////////////////////////////////
  public void setDisplayTimeZone(BTimeZone displayTz)
  {
    // Only unmounted jobs may be shifted, since this rewrites the job's own time properties.
    if(isMounted())
    {
      throw new IllegalStateException("cannot call setDisplayTimeZone on mounted job");
    }
    if(displayTz == null || displayTz.isNull())
    {
      throw new IllegalArgumentException("displayTz cannot be null");
    }
    /*
     * If the local zone of the job is not known, remember the zone
     * of the start time before the times are adjusted.
     */
    if(startTimeLocalTz.isNull())
    {
      startTimeLocalTz = getStartTime().getTimeZone();
    }
    // Start, end and heartbeat times, plus every step detail, are shifted to the display zone.
    BLocalTimeUtil.updateAbsTimeZone(this, startTime, displayTz);
    BLocalTimeUtil.updateAbsTimeZone(this, endTime, displayTz);
    BLocalTimeUtil.updateAbsTimeZone(this, heartbeatTime, displayTz);
    
    for (BJobStepDetails detail : getJobStepDetails())
    {
      detail.setDisplayTimeZone(displayTz);
    }
  }
  
  public void setStartTimeLocalZone(BTimeZone localTz)
  {
    startTimeLocalTz = localTz;
  }
  
  public BAbsTime getLocalStartTime()
  {
    // If the local zone is unknown and the job is in a session, the platform time zone is read.
    // Any failure is ignored and the start time is returned unadjusted.
    if(startTimeLocalTz.isNull() && getSession() != null)
    {
      try
      {
        BComponent systemPlatformService = (BComponent)BOrd.make("service:platform:SystemPlatformService").get(this);
        systemPlatformService.lease();
        setStartTimeLocalZone((BTimeZone)systemPlatformService.get("timeZone"));
      }
      catch(Exception e)
      {
        //swallow
      }
    }
    if(startTimeLocalTz.isNull())
    {
      return getStartTime();
    }
    
    return BLocalTimeUtil.getAdjustedTimeZone(getStartTime(), startTimeLocalTz);
  }
  
////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////// 
  private BBatchJobLogFile jobFile = null;
  // NULL means the local zone of the start time is not known.
  private BTimeZone startTimeLocalTz = BTimeZone.NULL;
  private static final BIcon icon = BIcon.std("provisioning.png");  
  private final static Logger LOGGER = Logger.getLogger("batchJob");  
}
