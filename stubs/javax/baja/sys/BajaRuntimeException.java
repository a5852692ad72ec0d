// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Unchecked runtime failure; also wraps checked exceptions. */
public class BajaRuntimeException
  extends RuntimeException
{
  public BajaRuntimeException() {}

  public BajaRuntimeException(String message) { super(message); }

  public BajaRuntimeException(Throwable cause) { super(cause); }

  public BajaRuntimeException(String message, Throwable cause) { super(message, cause); }
}
