package javax.baja.batchJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.baja.job.BJobState;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BJobStage defines a set of job steps that will be run together. Steps within a stage
 * may be run serially or in parallel depending on the specific implementation.
 *
 */
@NiagaraType
@NiagaraProperties({
  /*
   * Name given to the stage.
   */
  @NiagaraProperty(
    name = "stageName",
    type = "String",
    defaultValue = "",
    flags = 1
  ),
  /*
   * The current execution state of the stage.
   */
  @NiagaraProperty(
    name = "stageState",
    type = "BJobState",
    defaultValue = "BJobState.unknown",
    flags = 1
  )
})
public abstract class BJobStage
  extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

@Generated
public static final Property stageName = newProperty(1, "", null);
@Generated
public String getStageName() { return getString(stageName); }
@Generated
public void setStageName(String v) { setString(stageName, v, null); }

@Generated
public static final Property stageState = newProperty(1, BJobState.unknown, null);
@Generated
public BJobState getStageState() { return (BJobState)get(stageState); }
@Generated
public void setStageState(BJobState v) { set(stageState, v, null); }

/////////////////////////////////////////////////////////////////
// Access
/////////////////////////////////////////////////////////////////

@Override
@Generated
public Type getType() { return TYPE; }
@Generated
public static final Type TYPE = Sys.loadType(BJobStage.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  public BJobStage()
  {

  }

  /**
   * Constructs a new job stage with the provided name.
   *
   * @param stageName name of the stage
   */
  public BJobStage(String stageName)
  {
    setStageName(stageName);
  }

  /**
   * Gets the BBatchJob implementation that is executing this stage.
   *
   * @return {@link BBatchJob} this stage is a child of. May be {@code null}.
   */
  public BBatchJob getJob()
  {
    BComplex parent = getParent();
    while (parent != null)
    {
      if (parent instanceof BBatchJob)
      {
        return (BBatchJob)parent;
      }
      parent = parent.getParent();
    }

    return null;
  }

  /**
   * Implementation method to carry out job work. This is called by BatchJobOp
   * to execute a stage within the batch job queue.
   * 
   * @param service The batch job system service BatchJobOp is running on
   * @param job The job implementation BatchJobOp is running on
   * @param op The batch operation that is responsible for dispatching steps from this stage
   * @return the resulting state of the stage
   */
  public abstract BJobState doRun(BBatchJobService service,
                                  BBatchJob job,
                                  BatchJobOp op);

  /**
   * Collect the BJobStepDetails of every step known to the job stage.
   *
   * @return BJobStepDetails[] array of step details for all steps of the stage.
   */
  public BJobStepDetails[] getJobStepDetails()
  {
    List<BJobStepDetails> result = new ArrayList<BJobStepDetails>();
    
    for (BJobStep step : getAllSteps())
      Collections.addAll(result, step.getJobStepDetails());

    return result.toArray(new BJobStepDetails[] {});
  }
  
  /**
   * Add a step that this stage will execute. The concrete type of the stage
   * determines if it is run inline or in a background thread or in parallel. 
   *
   * @param step BJobStep that this stage will execute
   */
  public abstract void addStep(BJobStep step);
  
  /**
   * Remove all steps from this job stage.
   */
  public abstract void removeAllSteps();
  
  /**
   * Get all JobSteps which this job stage contains
   * 
   * @return JobStep[]
   */
  public abstract BJobStep[] getAllSteps();
  
  /**
   * Prepare to run the entire stage. Does nothing by default.
   */
  public void prepareStage(BObject target)
    throws Exception
  {
  }

  /**
   * Notifies all steps of this stage that the batch job is complete
   *
   * @param op the batch operation that ran the job
   */
  public void jobComplete(final BatchJobOp op)
  {
    for (BJobStep step : getAllSteps())
      step.jobComplete(op);
  }
  
//////////////////////////////////////////////////////////////////////////
// Dispose
//////////////////////////////////////////////////////////////////////////

  /**
   * Called when the stage is disposed. Does nothing by default.
   */
  public void doDispose(Context cx) 
  {
  }
  
  protected static long JOB_RUN_DELAY = 3000L;

}
