package javax.baja.batchJob;

/**
 * The operation that runs a batch job; it is passed to the job's stages and steps.
 *
 * @see BBatchJob#makeOp(javax.baja.sys.Context)
 */
public interface BatchJobOp
{
}
