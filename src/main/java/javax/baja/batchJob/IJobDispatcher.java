package javax.baja.batchJob;

import javax.baja.job.BJob;
import javax.baja.sys.Context;

/**
 * Runs submitted jobs: a job is dispatched once it is submitted, and the dispatcher is told
 * when a job is canceled.
 */
public interface IJobDispatcher
{
  /**
   * Queue the job to be run.
   * @param job the submitted job
   * @param cx the context of the submit
   */
  public void dispatch(BJob job, Context cx);

  /**
   * Called when the job has been canceled.
   * @param job the canceled job
   * @param cx the context of the cancel
   */
  public void cancel(BJob job, Context cx);
}
