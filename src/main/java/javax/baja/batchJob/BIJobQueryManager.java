package javax.baja.batchJob;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.IterableCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Makes the summaries of jobs and job steps and lists the job summaries.
 *
 */
@NiagaraType
public interface BIJobQueryManager
  extends BInterface
{
/////////////////////////////////////////////////////////////////
// Access
/////////////////////////////////////////////////////////////////

  @Generated
  public static final Type TYPE = Sys.loadType(BIJobQueryManager.class);

/////////////////////////////////////////////////////////////////
// BIJobQueryManager
/////////////////////////////////////////////////////////////////

  /**
   * List the summaries of the jobs of the type (or a subtype) that match the predicate.
   * @param jobType type of the jobs
   * @param predicate an expression made by {@link javax.baja.query.util.Predicates#eq}, or null for all
   * @param base base of ord resolution
   * @throws Exception on error
   */
  public IterableCursor<? extends BIBatchJobSummary> listJobSummaries(Type jobType, BExpression predicate, BObject base)
    throws Exception;

  /**
   * Make the summary of the job.
   * @throws Exception on error
   */
  public BIBatchJobSummary makeJobSummary(BBatchJob job)
    throws Exception;

  /**
   * Make the summary of a step of the job started at jobStartTime.
   * @throws Exception on error
   */
  public BIJobStepSummary makeStepSummary(BJobStepDetails details, BAbsTime jobStartTime)
    throws Exception;
}
