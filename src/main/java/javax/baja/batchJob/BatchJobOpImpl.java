package javax.baja.batchJob;

import javax.baja.sys.Context;

/**
 * Default {@link BatchJobOp} of a job run.
 */
public class BatchJobOpImpl
  implements BatchJobOp
{
  /**
   * @param cx the context the job runs under, may be null
   */
  public BatchJobOpImpl(Context cx)
  {
  }
}
