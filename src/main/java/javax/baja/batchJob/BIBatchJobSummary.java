package javax.baja.batchJob;

import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Summary of one run of a batch job.
 *
 */
@NiagaraType
public interface BIBatchJobSummary
  extends BInterface
{
/////////////////////////////////////////////////////////////////
// Access
/////////////////////////////////////////////////////////////////

  @Generated
  public static final Type TYPE = Sys.loadType(BIBatchJobSummary.class);

/////////////////////////////////////////////////////////////////
// BIBatchJobSummary
/////////////////////////////////////////////////////////////////

  public BTypeSpec getJobType();
  public BJobState getJobState();
  public BOrd getPrototypeOrd();
  public BAbsTime getStartTime();
  public BAbsTime getLocalStartTime();
  public BAbsTime getEndTime();
  public String getSubmitUser();
  public boolean getDisposed();

  /**
   * Get the job this summary describes.
   * @param base base of ord resolution
   * @throws Exception on error
   */
  public BBatchJob getJob(BObject base)
    throws Exception;

  /**
   * Copy the fields of the job into this summary.
   */
  public void updateJob(BBatchJob job);
}
