// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.lang.reflect.Constructor;

import javax.baja.util.BTypeSpec;

/** Runtime type of a class, named module:Name (the class name less its leading B). */
public class Type
{
  Type(Class<?> cls)
  {
    this.cls = cls;
    this.moduleName = moduleOf(cls.getPackageName());
    String n = cls.getSimpleName();
    this.typeName = n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)) ? n.substring(1) : n;
  }

  /**
   * Module names here come from the package prefix, with "baja" for any package not listed, while
   * Niagara takes a type's module from the module that declares it.
   */
  static String moduleOf(String pkg)
  {
    if (pkg.startsWith("javax.baja.alarm") || pkg.startsWith("com.tridium.alarm")) return "alarm";
    if (pkg.startsWith("javax.baja.batchJob") || pkg.startsWith("com.tridium.batchJob")) return "batchJob";
    if (pkg.equals("javax.baja.control")) return "control";
    if (pkg.equals("javax.baja.converters")) return "converters";
    if (pkg.startsWith("javax.baja.chart")) return "chart";
    return "baja";
  }

  public Class<?> getTypeClass() { return cls; }

  public String getModuleName() { return moduleName; }

  public String getTypeName() { return typeName; }

  public BTypeSpec getTypeSpec() { return BTypeSpec.make(moduleName, typeName); }

  public TypeInfo getTypeInfo() { return new TypeInfo(this); }

  public boolean is(Type type) { return type.cls.isAssignableFrom(cls); }

  /** 'b', 'i', 'l', 'f', 'd' for the boolean and number simples; 0 otherwise. */
  public char getDataTypeSymbol()
  {
    if (cls == BBoolean.class) return 'b';
    if (cls == BInteger.class) return 'i';
    if (cls == BLong.class) return 'l';
    if (cls == BFloat.class) return 'f';
    if (cls == BDouble.class) return 'd';
    return 0;
  }

  /** A new instance made with the no-argument constructor. */
  public BObject getInstance()
  {
    try
    {
      Constructor<?> c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject)c.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new BajaRuntimeException("cannot make an instance of " + this, e);
    }
  }

  public String toString() { return moduleName + ":" + typeName; }

  private final Class<?> cls;
  private final String moduleName;
  private final String typeName;
}
