// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.file;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Collectors;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

/**
 * Writes a value (a simple, or a complex with its whole tree of properties, frozen and
 * dynamic) to a stream and reads it back as a new, unmounted value of the same classes.
 */
public final class ValueCodec
{
  private ValueCodec() {}

  public static void write(DataOutput out, BValue value) throws IOException
  {
    out.writeUTF(value.getClass().getName());
    if (value instanceof BSimple)
    {
      out.writeBoolean(true);
      out.writeUTF(((BSimple)value).encodeToString());
      return;
    }
    out.writeBoolean(false);
    BComplex c = (BComplex)value;
    List<Property> props = c.getProperties().stream().collect(Collectors.toList());
    out.writeInt(props.size());
    for (Property p : props)
    {
      out.writeUTF(p.getName());
      out.writeBoolean(p.isDynamic());
      out.writeInt(c.getFlags(p));
      write(out, c.get(p));
    }
  }

  public static BValue read(DataInput in) throws IOException
  {
    Class<?> cls = load(in.readUTF());
    if (in.readBoolean()) return (BValue)prototype(cls).decodeFromString(in.readUTF());
    BComplex c = (BComplex)newInstance(cls);
    int n = in.readInt();
    for (int i = 0; i < n; i++)
    {
      String name = in.readUTF();
      boolean dynamic = in.readBoolean();
      int flags = in.readInt();
      BValue v = read(in);
      Property p = c.getProperty(name);
      if (p != null) c.set(p, v, null);
      else if (!dynamic) continue;
      else if (c instanceof BComponent) ((BComponent)c).add(name, v, flags, null, null);
      else throw new IOException("dynamic slot " + name + " on " + cls.getName());
    }
    return c;
  }

  private static Class<?> load(String name) throws IOException
  {
    try
    {
      return Class.forName(name, true, ValueCodec.class.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      try { return Class.forName(name, true, Thread.currentThread().getContextClassLoader()); }
      catch (ClassNotFoundException e2) { throw new IOException("unknown class " + name, e2); }
    }
  }

  private static Object newInstance(Class<?> cls) throws IOException
  {
    try
    {
      Constructor<?> ctor = cls.getDeclaredConstructor();
      ctor.setAccessible(true);
      return ctor.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IOException("cannot make " + cls.getName(), e);
    }
  }

  /** A constant of the simple's class (DEFAULT, NULL, an enum value...) to decode with. */
  private static BSimple prototype(Class<?> cls) throws IOException
  {
    for (Field f : cls.getFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !cls.isAssignableFrom(f.getType())) continue;
      try
      {
        Object v = f.get(null);
        if (v != null) return (BSimple)v;
      }
      catch (IllegalAccessException e)
      {
        // try the next constant
      }
    }
    throw new IOException("no constant to decode a " + cls.getName());
  }
}
