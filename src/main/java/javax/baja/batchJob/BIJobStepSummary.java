package javax.baja.batchJob;

import javax.baja.job.BJobState;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Summary of one step of a batch job run.
 *
 */
@NiagaraType
public interface BIJobStepSummary
  extends BInterface
{
/////////////////////////////////////////////////////////////////
// Access
/////////////////////////////////////////////////////////////////

  @Generated
  public static final Type TYPE = Sys.loadType(BIJobStepSummary.class);

/////////////////////////////////////////////////////////////////
// BIJobStepSummary
/////////////////////////////////////////////////////////////////

  public BTypeSpec getStepType();
  public BTypeSpec getDetailsType();
  public String getStepDescription();
  public BJobState getStepState();
  public BAbsTime getStartTime();
  public BAbsTime getLocalStartTime();
  public BAbsTime getEndTime();
  public BAbsTime getJobStartTime();
  public BAbsTime getLocalJobStartTime();
  public boolean getDisposed();

  /**
   * Get the job of the step.
   * @param base base of ord resolution
   * @throws Exception on error
   */
  public BBatchJob getJob(BObject base)
    throws Exception;

  /**
   * Get the details of the step.
   * @param base base of ord resolution
   * @throws Exception on error
   */
  public BJobStepDetails getStepDetails(BObject base)
    throws Exception;

  /**
   * Copy the fields of the details into this summary.
   */
  public void update(BJobStepDetails details);
}
