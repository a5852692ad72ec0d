package javax.baja.batchJob;

import javax.baja.collection.AbstractCursor;
import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.util.Predicates;
import javax.baja.retention.BIRetainable;
import javax.baja.retention.BIRetentionPolicyDomain;
import javax.baja.retention.BPermanentRetentionPolicy;
import javax.baja.retention.BRetentionPolicy;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.IterableCursor;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

/**
 * The batch job prototype defines a batch job to be submitted.
 * <p>
 * BBatchJobPrototype serves 2 purposes:
 * <ul>
 * <li>Allows for a job to be submitted from the action <code>submitJob</code>
 * <li>Provides API to access retained instances of the job.
 * </ul>
 * <b>Definition of a Job Prototype</b>
 * <p>
 * The job prototype derives BBatchJobPrototype and sets the {@link #getJobPrototype() job prototype}:
 * <pre>
 *   public class BMyFirstBatchJobPrototype extends BBatchJobPrototype 
 *   {
 *     public BMyFirstBatchJobPrototype()
 *     {
 *       setJobPrototype(new BMyFirstBatchJob());
 *     }
 *   }
 * </pre>
 * 
 * @see javax.baja.batchJob.BBatchJob
 * @see javax.baja.batchJob.BJobStage
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "retentionPolicy",
    type = "BRetentionPolicy",
    defaultValue = "new BPermanentRetentionPolicy()",
    facets = {
      @Facet("BFacets.make(new String[] { BFacets.FIELD_EDITOR, BIRetainable.RETAINABLE_TYPE_FACET, BIRetainable.DOMAIN_TYPE_FACET }, " +
             "new BString[] { BString.make(\"batchJob:RetentionPolicyFE\"), BString.make(\"batchJob:BatchJob\"), BString.make(\"batchJob:BatchJobPrototype\"), })")
    }
  ),
  @NiagaraProperty(
    name = "retentionPolicyCheckFrequency",
    type = "BRelTime",
    defaultValue = "BRelTime.HOUR"
  ),
  @NiagaraProperty(
      name = "jobPrototype",
      type = "BBatchJob",
      defaultValue = "new BBatchJob()",
      flags = 4
    )
})
@NiagaraActions({
    @NiagaraAction(
        name = "submitJob",
        flags = 8,
        returnType = "BOrd"
        ),
    @NiagaraAction(name = "enforceRetentionPolicy")
})
@NiagaraTopic(name = "jobComplete", eventType = "BOrd")
public abstract class BBatchJobPrototype
  extends BComponent
  implements BIRetentionPolicyDomain
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
  /**
   * Policy to determine how long historical jobs should be 
   * kept around before being deleted.
   */
  public static final Property retentionPolicy = newProperty(0, new BPermanentRetentionPolicy(),
    BFacets.make(new String[] { "fieldEditor", BIRetainable.RETAINABLE_TYPE_FACET, BIRetainable.DOMAIN_TYPE_FACET },
      new BString[] { BString.make("batchJob:RetentionPolicyFE"), BString.make("batchJob:BatchJob"),
        BString.make("batchJob:BatchJobPrototype") }));
  public BRetentionPolicy getRetentionPolicy() { return (BRetentionPolicy)get(retentionPolicy); }
  public void setRetentionPolicy(BRetentionPolicy v) { set(retentionPolicy, v, null); }
  
  /**
   * How often job history should be examined to enforce
   * the property {@link #retentionPolicy}.
   */
  public static final Property retentionPolicyCheckFrequency = newProperty(0, BRelTime.HOUR, null);
  public BRelTime getRetentionPolicyCheckFrequency() { return (BRelTime)get(retentionPolicyCheckFrequency); }
  public void setRetentionPolicyCheckFrequency(BRelTime v) { set(retentionPolicyCheckFrequency, v, null); }
  
  /**
   * The job prototype for submitted jobs.
   */
  public static final Property jobPrototype = newProperty(4, new BBatchJob(), null);
  public BBatchJob getJobPrototype() { return (BBatchJob)get(jobPrototype); }  
  public void setJobPrototype(BBatchJob v)  {  set(jobPrototype, v, null); }   

////////////////////////////////////////////////////////////////
// Topics
////////////////////////////////////////////////////////////////

  /**
   * Topic fired when the batch job has completed
   */
  public static final Topic jobComplete = newTopic(0, null);
  public void fireJobComplete(BOrd jobOrd) { fire(jobComplete, jobOrd, null); }
  
////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////
  /**
   * Submit a new instance of the job
   * @return The job Ord
   */
  public static final Action submitJob = newAction(8, null);
  public BOrd submitJob() { return (BOrd)invoke(submitJob, null, null); }
  // Each submission creates a fresh copy, so the prototype job itself is never run. The handle ord
  // identifies the submitted instance.
  public BOrd doSubmitJob(Context cx) throws Exception 
  {
    BBatchJob job = createJobInstance(cx);
    job.submit(cx);
    return job.getHandleOrd(); 
  }

  /**
   * Enforce the job retention policy.
   */
  public static final Action enforceRetentionPolicy = newAction(0, null);
  public void enforceRetentionPolicy() { invoke(enforceRetentionPolicy, null, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBatchJobPrototype.class);
  
  ////////////////////////////////////////////////////////////////
  //Override point
  ////////////////////////////////////////////////////////////////  
  /**
   * Create a job for dispatching by copying the job prototype. The copy
   * references this prototype through its prototype ord.
   */
  protected BBatchJob createJobInstance(Context cx) throws Exception
  {
    // The copy carries this prototype's ord. complete() uses it to call jobComplete, and
    // listBatchJobSummaries filters on it.
    BBatchJob result = (BBatchJob)getJobPrototype().newCopy(true);
    result.setPrototypeOrd(getHandleOrd());
    return result;
  }
  
  ////////////////////////////////////////////////////////////////
  //Constructors
  ////////////////////////////////////////////////////////////////
  /**
   * Constructor.
   */
  public BBatchJobPrototype() {}
  
  public BBatchJobPrototype(BBatchJob jobProto)
  {
    setJobPrototype(jobProto);
  }
  

  /**
   * Submit a job and return the submitted BBatchJob
   */
  public BBatchJob submit() throws Exception
  {
    // The component space is synced so the new job is present locally before its ord is resolved.
    BOrd jobOrd =  submitJob();
    getComponentSpace().sync();
    return (BBatchJob)jobOrd.get(this);
  }
  
  /**
   * Called when a job has completed 
   */
  public void jobComplete(BBatchJob job, BIFile logFile)
  {
    // Retention is enforced after every completion, then subscribers are notified with the job's
    // ord.
    enforceRetentionPolicy();
    fireJobComplete(job.getHandleOrd());
  }
  
  
  /**
   * List the summaries of the job instances for this BBatchJobPrototype.
   */
  public IterableCursor<? extends BIBatchJobSummary> listBatchJobSummaries()
  {
    try
    {
    BBatchJobService svc = (BBatchJobService)BOrd.make("service:batchJob:BatchJobService").get(this);
    svc.lease(1);//lease the service.
    BIJobQueryManager mgr = svc.getJobQueryManager();
    // Only summaries of the prototype's job type whose prototypeOrd equals this component's handle
    // ord are listed.
    return mgr.listJobSummaries(getJobPrototype().getType(), Predicates.eq("prototypeOrd", getHandleOrd()), this);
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
  
////////////////////////////////////////////////////////////////
// Action impls
//////////////////////////////////////////////////////////////// 
  
  /**
   * Enforce the job retention policy. This will create a background thread to do the heavy lifting
   * with respect to archiving jobs, and then schedule the next check.
   */
  public void doEnforceRetentionPolicy()
  {
      // The policy runs on a new thread so the action returns immediately.
      new Thread()
      {
        @Override
        public void run()
        {
          // A second run while one is active returns without rescheduling; the active run
          // reschedules when it finishes.
          synchronized(BBatchJobPrototype.this)
          {
            if(enforcing)
            {
              return;
            }

            enforcing = true;
          }
          try
          {
            getRetentionPolicy().executePolicy(BBatchJobPrototype.this);
          }
          finally
          {
            // Rescheduling happens in finally, so the periodic check continues even if the policy
            // throws. Cancelling the old ticket keeps at most one check pending.
            synchronized(BBatchJobPrototype.this)
            {
              if(retentionCheckTicket != null)
              {
                retentionCheckTicket.cancel();
              }
              retentionCheckTicket = Clock.schedule(BBatchJobPrototype.this, getRetentionPolicyCheckFrequency(), enforceRetentionPolicy, null);
              enforcing = false;
            }
          }
        }
      }.start();
  }
  
  /**
   * Retrieve the list of jobs that are linked to this prototype.
   * 
   * {@inheritDoc}
   */
  @Override
  public IterableCursor<? extends BIRetainable> getRetainables()
  {
    return new JobCursor(listBatchJobSummaries());
  }
  
  /**
   * When the prototype is running and the retention policy frequency changed, we
   * reschedule the next check.
   */
  @Override
  public void changed(Property property, Context context)
  {
    // A new frequency only takes effect while running. The pending check is replaced by one using
    // the new period.
    if(isRunning() && property == retentionPolicyCheckFrequency)
    {
      synchronized(this)
      {
        if(retentionCheckTicket != null)
        {
          retentionCheckTicket.cancel();
        }
        retentionCheckTicket = Clock.schedule(this, getRetentionPolicyCheckFrequency(), enforceRetentionPolicy, null);
      }
    }
    super.changed(property, context);
  }

  public void atSteadyState() throws Exception
  {
    // The first enforcement at steady state also starts the periodic schedule.
    enforceRetentionPolicy();
  }

  
  public BIcon getIcon() {return icon;} 

  
  private static final BIcon icon = BIcon.std("gears.png");
  
  private Clock.Ticket retentionCheckTicket = null;
  private boolean enforcing = false;   
  
  
  // Loads a full job only when get() is called for the current summary, then caches it until the
  // cursor advances.
  private class JobCursor extends AbstractCursor<BBatchJob>
  {
    public JobCursor(Cursor<? extends BIBatchJobSummary> historyCursor)
    {
      this.historyCursor = historyCursor;
    }
    
    protected boolean advanceCursor()
    {
      // Clears the cached job so the next get loads the job for the new summary.
      job = null;
      return historyCursor.next();
    }
    
    @Override 
    protected BBatchJob doGet()
    {
      if(job == null)
      {
        BIBatchJobSummary history = historyCursor.get();
        try
        {
          job = history.getJob(BBatchJobPrototype.this);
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
      return job;
    }
    
    private BBatchJob job;
    private final Cursor<? extends BIBatchJobSummary> historyCursor;
    
  }
}
