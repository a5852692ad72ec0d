// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

import javax.baja.sys.BObject;

/** Parses and resolves the queries of one ORD scheme. */
public abstract class BOrdScheme
  extends BObject
{
  protected BOrdScheme(String id) {}

  public abstract OrdQuery parse(String queryBody);

  public abstract OrdTarget resolve(OrdTarget base, OrdQuery query);
}
