// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.job;

import javax.baja.sys.BajaRuntimeException;

/** Thrown by job code to stop work after a cancel was requested. */
public class JobCancelException
  extends BajaRuntimeException
{
  public JobCancelException() {}
}
