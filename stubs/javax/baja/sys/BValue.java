// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Anything that can be stored in a property slot. */
public abstract class BValue
  extends BObject
{
  public BValue newCopy() { return newCopy(false); }

  public BValue newCopy(boolean exact) { return this; }
}
