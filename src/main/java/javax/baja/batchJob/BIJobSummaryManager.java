package javax.baja.batchJob;

import java.util.concurrent.CompletableFuture;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.IterableCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Interface that defines common methods for components that provide summary information
 * about Jobs and Job Step results.
 *
 */
@NiagaraType
public interface BIJobSummaryManager
  extends BIJobQueryManager
{
/////////////////////////////////////////////////////////////////
// Access
/////////////////////////////////////////////////////////////////

  @Generated
  public static final Type TYPE = Sys.loadType(BIJobSummaryManager.class);

/////////////////////////////////////////////////////////////////
// BIJobSummaryManager
/////////////////////////////////////////////////////////////////

  /**
   * Import the job and step summaries from the other manager
   * into this one.
   * @param other summary manager to import
   * @throws Exception on error
   */
  public void importSummaries(final BIJobSummaryManager other)
    throws Exception;

  /**
   * Remove this summary manager
   * @throws Exception on error
   */
  public void removeSummaryManager()
    throws Exception;

  public void performHousekeeping()
    throws Exception;

  public IterableCursor<? extends BIBatchJobSummary> getAllJobSummaries()
    throws Exception;

  public CompletableFuture<Void> whenManagerStarted();
  public void startAsync();

  public void write(BIBatchJobSummary job) throws Exception;
  public void write(BIJobStepSummary step) throws Exception;

  public void disposeJobSummary(final Type type, final BAbsTime jobStartTime)
    throws Exception;
  public void disposeStepSummary(final Type type, final BAbsTime stepStartTime)
    throws Exception;
}
