// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

import javax.baja.sys.BInterface;

/** A session that components and ORDs live in. */
public interface BISession
  extends BInterface
{
}
