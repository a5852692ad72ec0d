package javax.baja.batchJob;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BThreadPoolWorker;
import javax.baja.util.Queue;
import javax.baja.util.ThreadPoolWorker;
import javax.baja.util.Worker;

/**
 * Queues dispatched jobs and runs them on a thread pool.
 *
 */
@NiagaraType
public class BThreadPoolJobQueue 
  extends BThreadPoolWorker 
  implements Worker.ITodo, IJobDispatcher
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  /**
   * @return the <code>Type</code> for BThreadPoolJobQueue.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BThreadPoolJobQueue.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  public BThreadPoolJobQueue()
  {
  }
  
  public BThreadPoolJobQueue(int pMaxThreads)
  {
    super(pMaxThreads);
  }

  @Override
  public void dispatch(final BJob job, final Context cx)
  {
    queue.enqueue(new JobTask(job, cx));
  }
  
  @Override
  public void cancel(final BJob job, final Context cx)
  {
  }


  public Runnable todo(int timeout) 
    throws InterruptedException
  {
    return queue.todo(timeout);
  }

  public Worker getWorker()
  {
    return worker;
  }
  
  private Queue queue = new Queue();
  private Worker worker = new ThreadPoolWorker(this);

  private static class JobTask
    implements Runnable
  {
    private BJob job;
    private Context cx;

    public JobTask(BJob job, Context cx)
    {
      this.job = job;
      this.cx = cx;
    }

    @Override
    public void run()
    {
      if (job.getJobState() == BJobState.canceling)
      {
        job.complete(BJobState.canceled);
        return;
      }
      else if (job.getJobState() != BJobState.canceled)
      {
        try
        {
          job.setJobState(BJobState.running);
          //start job task
          job.doRun(cx);
          //complete the job as successful if it is still running
          if (job.getJobState().isRunning())
            job.success();
        }
        catch (Throwable e)
        {
          job.failed(e);
        }        
      }
    }
  }
}
