// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Topic slot: firing it passes an event along the links from it. */
public class Topic
  extends Slot
{
  Topic(int flags, BFacets facets)
  {
    super(flags, facets, null, caller());
  }
}
