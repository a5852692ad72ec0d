// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fixed enum: the public static constants of the subclass, each tagged with its field
 * name. The range is built from those constants the first time it is asked for.
 */
public abstract class BFrozenEnum
  extends BEnum
{
  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  public BEnumRange getRange() { return rangeOf(getClass()); }

  static BEnumRange rangeOf(Class<?> cls)
  {
    BEnumRange r = RANGES.get(cls);
    if (r != null) return r;
    List<BEnum> constants = new ArrayList<>();
    List<String> tags = new ArrayList<>();
    for (Field f : cls.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || f.getType() != cls) continue;
      try
      {
        f.setAccessible(true);
        BEnum e = (BEnum)f.get(null);
        if (e == null || constants.contains(e)) continue;
        constants.add(e);
        tags.add(f.getName());
      }
      catch (IllegalAccessException e)
      {
        throw new BajaRuntimeException(e);
      }
    }
    r = BEnumRange.frozen(constants, tags);
    RANGES.put(cls, r);
    return r;
  }

  public boolean equals(Object o) { return this == o; }

  public int hashCode() { return ordinal; }

  private final int ordinal;
  private static final Map<Class<?>, BEnumRange> RANGES = new ConcurrentHashMap<>();
}
