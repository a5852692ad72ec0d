// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Property slot: holds a value per instance; the default is given at creation. */
public class Property
  extends Slot
{
  Property(int flags, BValue defaultValue, BFacets facets, String name, Class<?> declaringClass)
  {
    super(flags, facets, name, declaringClass);
    this.defaultValue = defaultValue;
  }

  final BValue defaultValue;
}
