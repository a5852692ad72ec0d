// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Action slot: invoking it calls the do-method of the same name. */
public class Action
  extends Slot
{
  Action(int flags, BFacets facets)
  {
    super(flags, facets, null, caller());
  }
}
