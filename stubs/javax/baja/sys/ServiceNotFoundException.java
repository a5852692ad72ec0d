// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

public class ServiceNotFoundException
  extends BajaRuntimeException
{
  public ServiceNotFoundException() {}

  public ServiceNotFoundException(String message) { super(message); }
}
