// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

import javax.baja.sys.BajaRuntimeException;

public class InvalidOrdBaseException
  extends BajaRuntimeException
{
  public InvalidOrdBaseException() {}

  public InvalidOrdBaseException(String message) { super(message); }
}
