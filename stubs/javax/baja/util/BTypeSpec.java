// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Names a type as module:Name; NULL (also DEFAULT) names none. */
public final class BTypeSpec
  extends BSimple
{
  public static final BTypeSpec NULL = new BTypeSpec("null");
  public static final BTypeSpec DEFAULT = NULL;

  public static BTypeSpec make(String spec) { return spec.equals("null") ? NULL : new BTypeSpec(spec); }

  public static BTypeSpec make(String module, String name) { return make(module + ":" + name); }

  private BTypeSpec(String spec) { this.spec = spec; }

  public static final Type TYPE = Sys.loadType(BTypeSpec.class);
  public Type getType() { return TYPE; }

  public boolean isNull() { return this == NULL; }

  public String getModuleName() { int i = spec.indexOf(':'); return i < 0 ? spec : spec.substring(0, i); }

  /** The type it names, found in the registry. */
  public Type getResolvedType()
  {
    Type t = Sys.getRegistry().getType(spec);
    if (t == null) throw new BajaRuntimeException("unknown type " + spec);
    return t;
  }

  /** A new instance of the type. */
  public BObject getInstance() { return getResolvedType().getInstance(); }

  public String encodeToString() { return spec; }

  public BObject decodeFromString(String s) { return make(s); }

  public boolean equals(Object o) { return o instanceof BTypeSpec && ((BTypeSpec)o).spec.equals(spec); }

  public int hashCode() { return spec.hashCode(); }

  private final String spec;
}
