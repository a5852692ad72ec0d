// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

import javax.baja.sys.BObject;

/** The object an ORD query resolved to, chained to the target it was resolved from. */
public class OrdTarget
{
  public OrdTarget(OrdTarget base, BObject object)
  {
    this.base = base;
    this.object = object;
  }

  public BObject get() { return object; }

  /** The target this one was resolved from, or null at the root. */
  public OrdTarget getBaseOrdTarget() { return base; }

  private final OrdTarget base;
  private final BObject object;
}
