// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Call context: facets and the user behind a call. */
public interface Context
{
  BFacets getFacets();

  default BObject getFacet(String name) { return getFacets().getFacet(name); }

  default Object getUser() { return null; }
}
