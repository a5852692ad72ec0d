// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Registry information about a type. */
public class TypeInfo
{
  TypeInfo(Type type) { this.type = type; }

  public Type getType() { return type; }

  public BIcon getIcon(Context cx) { return BIcon.std(type.getTypeName() + ".png"); }

  private final Type type;
}
