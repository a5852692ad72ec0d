package javax.baja.batchJob;

import com.tridium.batchJob.BJobSummaryManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmService;
import javax.baja.alarm.BSourceState;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Clock;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The station service of batch jobs: the queue that runs submitted jobs and the manager of
 * the job and step summaries.
 *
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "jobQueue",
    type = "BThreadPoolJobQueue",
    defaultValue = "new BThreadPoolJobQueue()"
  ),
  @NiagaraProperty(
    name = "jobSummaryManager",
    type = "BJobSummaryManager",
    defaultValue = "new BJobSummaryManager()"
  )
})
public class BBatchJobService
  extends BComponent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "jobQueue"

  /**
   * Slot for the {@code jobQueue} property.
   * @see #getJobQueue
   * @see #setJobQueue
   */
  @Generated
  public static final Property jobQueue = newProperty(0, new BThreadPoolJobQueue(), null);

  /**
   * Get the {@code jobQueue} property.
   * @see #jobQueue
   */
  @Generated
  public BThreadPoolJobQueue getJobQueue() { return (BThreadPoolJobQueue)get(jobQueue); }

  /**
   * Set the {@code jobQueue} property.
   * @see #jobQueue
   */
  @Generated
  public void setJobQueue(BThreadPoolJobQueue v) { set(jobQueue, v, null); }

  //endregion Property "jobQueue"

  //region Property "jobSummaryManager"

  /**
   * Slot for the {@code jobSummaryManager} property.
   * @see #getJobSummaryManager
   * @see #setJobSummaryManager
   */
  @Generated
  public static final Property jobSummaryManager = newProperty(0, new BJobSummaryManager(), null);

  /**
   * Get the {@code jobSummaryManager} property.
   * @see #jobSummaryManager
   */
  @Generated
  public BJobSummaryManager getJobSummaryManager() { return (BJobSummaryManager)get(jobSummaryManager); }

  /**
   * Set the {@code jobSummaryManager} property.
   * @see #jobSummaryManager
   */
  @Generated
  public void setJobSummaryManager(BJobSummaryManager v) { set(jobSummaryManager, v, null); }

  //endregion Property "jobSummaryManager"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BBatchJobService.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BBatchJobService()
  {
  }

  /**
   * The manager that lists the job summaries.
   */
  public BIJobQueryManager getJobQueryManager()
  {
    return getJobSummaryManager();
  }

  /**
   * Send an alert about a job: an alert record routed through the station's alarm
   * service, when there is one.
   * @param message text of the alert
   * @param jobFileOrd ord of the job's log file
   */
  public void newAlert(String message, BOrd jobFileOrd)
  {
    BAlarmService alarmService;
    try
    {
      alarmService = (BAlarmService)Sys.getService(BAlarmService.TYPE);
    }
    catch (ServiceNotFoundException e)
    {
      LOGGER.info(message + " " + jobFileOrd);
      return;
    }
    BAlarmRecord rec = new BAlarmRecord();
    rec.setTimestamp(Clock.time());
    rec.setSource(jobFileOrd);
    rec.setSourceState(BSourceState.alert);
    rec.setAlarmData(BFacets.make("msgText", BString.make(message)));
    alarmService.routeAlarm(rec);
  }

  /**
   * Called once a job has been disposed.
   */
  public void notifyDisposed(BBatchJob job)
  {
    if (LOGGER.isLoggable(Level.FINE))
    {
      LOGGER.fine("disposed batch job " + job.getType() + " started at " + job.getStartTime());
    }
  }

  private static final Logger LOGGER = Logger.getLogger("batchJob");
}
