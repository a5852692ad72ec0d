// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Static entry point of the runtime: types, slots, registry, station and services. */
public final class Sys
{
  private Sys() {}

  public static Type loadType(Class<?> cls)
  {
    return TYPES.computeIfAbsent(cls, Type::new);
  }

  public static Registry getRegistry()
  {
    Registry r = registry;
    if (r == null)
    {
      synchronized (Sys.class)
      {
        if (registry == null) registry = new Registry(Thread.currentThread().getContextClassLoader());
        r = registry;
      }
    }
    return r;
  }

  /** The running station, or null outside a station. */
  public static BStation getStation() { return station; }

  /** The first component of the running station whose type is the given type. */
  public static BComponent getService(Type type)
  {
    BStation s = station;
    BComponent service = s == null ? null : s.find(type);
    if (service == null) throw new ServiceNotFoundException(String.valueOf(type));
    return service;
  }

  /** The station's home folder: system property "baja.station.home", else ./station. */
  public static File getStationHome()
  {
    return new File(System.getProperty("baja.station.home", "station"));
  }

  static synchronized void setStation(BStation s)
  {
    if (s != null && station != null) throw new IllegalStateException("a station is already running");
    station = s;
  }

  /**
   * The frozen slots of a class and its superclasses, in declaration order. Each slot is
   * named after its static field. A list is cached only once all fields are assigned.
   */
  static List<Slot> slotsOf(Class<?> cls)
  {
    List<Slot> cached = SLOTS.get(cls);
    if (cached != null) return cached;
    List<Slot> list = new ArrayList<>();
    Class<?> sup = cls.getSuperclass();
    if (sup != null && BComplex.class.isAssignableFrom(sup)) list.addAll(slotsOf(sup));
    boolean complete = true;
    for (Field f : cls.getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Slot.class.isAssignableFrom(f.getType())) continue;
      try
      {
        f.setAccessible(true);
        Slot slot = (Slot)f.get(null);
        if (slot == null) { complete = false; continue; }
        if (slot.declaringClass != cls) continue;
        if (slot.name == null) slot.name = f.getName();
        list.add(slot);
      }
      catch (IllegalAccessException | RuntimeException e)
      {
        complete = false;
      }
    }
    list = Collections.unmodifiableList(list);
    if (complete) SLOTS.put(cls, list);
    return list;
  }

  private static final Map<Class<?>, Type> TYPES = new ConcurrentHashMap<>();
  private static final Map<Class<?>, List<Slot>> SLOTS = new ConcurrentHashMap<>();
  private static volatile Registry registry;
  private static volatile BStation station;
}
