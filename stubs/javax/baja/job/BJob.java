// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.job;

import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A unit of background work with a state, a progress, start, end and heartbeat times and a
 * log. submit mounts the job in the station's job service and calls doSubmit, which starts
 * the work; complete sets the final state and the end time.
 */
public abstract class BJob
  extends BComponent
{
  public static final Property jobState = newProperty(1, BJobState.unknown, null);
  public static final Property progress = newProperty(1, 0, null);
  public static final Property startTime = newProperty(1, BAbsTime.NULL, null);
  public static final Property endTime = newProperty(1, BAbsTime.NULL, null);
  public static final Property heartbeatTime = newProperty(1, BAbsTime.NULL, null);

  public BJobState getJobState() { return (BJobState)get(jobState); }
  public void setJobState(BJobState v) { set(jobState, v, null); }

  public void setProgress(int v) { setInt(progress, v, null); }

  public BAbsTime getStartTime() { return (BAbsTime)get(startTime); }
  public void setStartTime(BAbsTime v) { set(startTime, v, null); }

  public BAbsTime getEndTime() { return (BAbsTime)get(endTime); }
  public void setEndTime(BAbsTime v) { set(endTime, v, null); }

  public void setHeartbeatTime(BAbsTime v) { set(heartbeatTime, v, null); }

  public static final Action cancel = newAction(0, null);
  public void cancel() { invoke(cancel, null, null); }

  public static final Action dispose = newAction(4, null);
  public void dispose() { invoke(dispose, null, null); }

  public static final Action readLog = newAction(0, null);
  public BString readLog() { return (BString)invoke(readLog, null, null); }

  public static final Type TYPE = Sys.loadType(BJob.class);
  public Type getType() { return TYPE; }

  public BJob() {}

////////////////////////////////////////////////////////////////
// Submit and run
////////////////////////////////////////////////////////////////

  /** Mounts the job in the station's job service, then starts it with doSubmit. */
  public void submit(Context cx)
  {
    BJobService service = (BJobService)Sys.getService(BJobService.TYPE);
    service.add(null, this);
    doSubmit(cx);
  }

  /** Starts the work of a mounted job. */
  public abstract void doSubmit(Context cx);

  /** The work itself. */
  public abstract void doRun(Context cx) throws Exception;

  /** The text of the live log. */
  public BString doReadLog() { return BString.make(log().toString(null)); }

////////////////////////////////////////////////////////////////
// Completion
////////////////////////////////////////////////////////////////

  /** Sets the final state, the end time and the heartbeat. */
  public void complete(BJobState state)
  {
    BAbsTime now = Clock.time();
    setJobState(state);
    setEndTime(now);
    setHeartbeatTime(now);
  }

  public void success()
  {
    log().endSuccess();
    complete(BJobState.success);
  }

  /** A JobCancelException completes the job as canceled; any other cause as failed. */
  public void failed(Throwable cause)
  {
    if (cause instanceof JobCancelException)
    {
      log().message("canceled");
      complete(BJobState.canceled);
      return;
    }
    log().endFailed(cause);
    complete(BJobState.failed);
  }

////////////////////////////////////////////////////////////////
// Log
////////////////////////////////////////////////////////////////

  public JobLog log() { return log; }

  public void resetLog() { log = new JobLog(); }

  private volatile JobLog log = new JobLog();
}
