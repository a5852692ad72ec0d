// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/**
 * A slot of a complex: a property, action or topic. Frozen slots are the static fields of
 * a class and take the name of their field; the name is found lazily (see Sys.slotsOf).
 */
public abstract class Slot
{
  Slot(int flags, BFacets facets, String name, Class<?> declaringClass)
  {
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
    this.name = name;
    this.declaringClass = declaringClass;
  }

  public String getName()
  {
    if (name == null && declaringClass != null) Sys.slotsOf(declaringClass);
    return name;
  }

  public int getFlags() { return flags; }

  public BFacets getFacets() { return facets; }

  public boolean isFrozen() { return declaringClass != null; }

  public boolean isDynamic() { return declaringClass == null; }

  public String toString() { return getName(); }

  /** The class whose static initializer is creating the slot. */
  static Class<?> caller()
  {
    return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
      .walk(s -> s.map(StackWalker.StackFrame::getDeclaringClass)
        .filter(c -> c != Slot.class && c != Property.class && c != Action.class && c != Topic.class
                     && c != BComplex.class && c != BComponent.class)
        .findFirst().orElse(null));
  }

  final int flags;
  final BFacets facets;
  String name;
  final Class<?> declaringClass;
}
