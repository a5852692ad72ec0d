// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.space;

import javax.baja.sys.BObject;

/** A space of objects; its agents come from the registry (BObject.getAgents). */
public abstract class BSpace
  extends BObject
  implements BISpace
{
}
