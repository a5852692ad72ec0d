/*
 * Unchecked exception that carries only a message, for a query that cannot be compiled or run.
 */
package javax.baja.query;

import javax.baja.sys.BajaRuntimeException;

/**
 * QueryRuntimeException is thrown when a query cannot be compiled or run.
 */
public class QueryRuntimeException
  extends BajaRuntimeException
{
  public QueryRuntimeException(String message)
  {
    super(message);
  }
}
