// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.agent;

import javax.baja.sys.BInterface;

/** Marker of classes that register as agents on other types. */
public interface BIAgent
  extends BInterface
{
}
