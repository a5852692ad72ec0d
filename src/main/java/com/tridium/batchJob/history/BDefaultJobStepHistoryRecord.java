package com.tridium.batchJob.history;

import javax.baja.agent.BIAgent;
import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The summary record of job steps that have no record of their own. The step details are
 * found in the step's job.
 *
 */
@NiagaraType(agent = @AgentOn(types = {"batchJob:JobStep"}))
public class BDefaultJobStepHistoryRecord
  extends BJobStepHistoryRecord
  implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BDefaultJobStepHistoryRecord.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BDefaultJobStepHistoryRecord() {}

  /**
   * The details of the job's step with this record's step type, description and start time.
   */
  @Override
  public BJobStepDetails getStepDetails(BObject base)
    throws Exception
  {
    if (stepDetails == null)
    {
      BBatchJob job = getJob(base);
      if (job != null)
      {
        for (BJobStepDetails details : job.getJobStepDetails())
        {
          if (details.getStepType().equals(getStepType()) && details.getStartTime().equals(getStartTime())
              && details.getStepDescription().equals(getStepDescription()))
          {
            stepDetails = details;
            break;
          }
        }
      }
    }
    return stepDetails;
  }
}
