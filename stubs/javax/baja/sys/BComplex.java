// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of everything with property slots. Frozen properties are the static fields of the
 * class; each instance holds its own values, complex defaults copied per instance, simple
 * defaults shared. Dynamic properties are added per instance (see BComponent.add).
 */
public abstract class BComplex
  extends BValue
{
  protected static Property newProperty(int flags, BValue defaultValue, BFacets facets)
  {
    return new Property(flags, defaultValue, facets, null, Slot.caller());
  }

  protected static Property newProperty(int flags, String defaultValue, BFacets facets)
  {
    return new Property(flags, BString.make(defaultValue), facets, null, Slot.caller());
  }

  protected static Property newProperty(int flags, boolean defaultValue, BFacets facets)
  {
    return new Property(flags, BBoolean.make(defaultValue), facets, null, Slot.caller());
  }

  protected static Property newProperty(int flags, int defaultValue, BFacets facets)
  {
    return new Property(flags, BInteger.make(defaultValue), facets, null, Slot.caller());
  }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }

  public Property getPropertyInParent() { return propertyInParent; }

  /** Slot name in the parent, or null when unparented. */
  public String getName() { return propertyInParent == null ? null : propertyInParent.getName(); }

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public Slot getSlot(String name)
  {
    for (Slot s : Sys.slotsOf(getClass()))
      if (s.getName().equals(name)) return s;
    synchronized (this)
    {
      for (Property p : dynamic)
        if (p.name.equals(name)) return p;
    }
    return null;
  }

  /** The property of that name, or null. */
  public Property getProperty(String name)
  {
    Slot s = getSlot(name);
    return s instanceof Property ? (Property)s : null;
  }

  /** Property slots, frozen ones first, in slot order. */
  public SlotCursor<Property> getProperties() { return new SlotCursor<>(this, listProperties()); }

  List<Property> listProperties()
  {
    List<Property> list = new ArrayList<>();
    for (Slot s : Sys.slotsOf(getClass()))
      if (s instanceof Property) list.add((Property)s);
    synchronized (this) { list.addAll(dynamic); }
    return list;
  }

  public BFacets getSlotFacets(Slot slot) { return slot.getFacets(); }

  public int getFlags(Slot slot) { return slot.getFlags(); }

////////////////////////////////////////////////////////////////
// Values
////////////////////////////////////////////////////////////////

  public BValue get(Property p)
  {
    synchronized (this)
    {
      BValue v = values.get(p);
      if (v != null) return v;
    }
    checkSlot(p);
    BValue def = p.defaultValue;
    if (!(def instanceof BComplex)) return def;
    BComplex copy = (BComplex)def.newCopy(true);
    synchronized (this)
    {
      BValue v = values.get(p);
      if (v != null) return v;
      values.put(p, copy);
    }
    attach(copy, p);
    return copy;
  }

  /** The value of the property of that name, or null when there is none. */
  public BValue get(String name)
  {
    Property p = getProperty(name);
    return p == null ? null : get(p);
  }

  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }

  public int getInt(Property p) { return ((BNumber)get(p)).getInt(); }

  public double getDouble(Property p) { return ((BNumber)get(p)).getDouble(); }

  /**
   * This stub returns the toString of whatever value the property holds, so it accepts any type.
   * Niagara casts the value to BString and throws ClassCastException for any other type.
   */
  public String getString(Property p) { return get(p).toString(); }

  public void set(Property p, BValue v, Context cx)
  {
    if (v == null) throw new NullPointerException("value");
    checkSlot(p);
    if (v instanceof BComplex) checkAttach((BComplex)v);
    BValue old;
    synchronized (this) { old = values.put(p, v); }
    if (old instanceof BComplex && old != v) detach((BComplex)old);
    if (v instanceof BComplex && old != v) attach((BComplex)v, p);
    fireChanged(p, cx);
  }

  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }

  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }

  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }

  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

////////////////////////////////////////////////////////////////
// Copy
////////////////////////////////////////////////////////////////

  /** A deep copy of the same class: frozen values set on this instance and dynamic slots. */
  public BValue newCopy(boolean exact)
  {
    BComplex copy;
    try
    {
      Constructor<?> c = getClass().getDeclaredConstructor();
      c.setAccessible(true);
      copy = (BComplex)c.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new BajaRuntimeException("cannot copy " + getType(), e);
    }
    Map<Property, BValue> mine;
    List<Property> dyn;
    synchronized (this)
    {
      mine = new IdentityHashMap<>(values);
      dyn = new ArrayList<>(dynamic);
    }
    for (Property p : listProperties())
    {
      BValue v = mine.get(p);
      if (v == null) continue;
      BValue vc = v.newCopy(exact);
      if (p.isDynamic())
      {
        Property old = (Property)copy.getSlot(p.name);
        if (old != null) copy.removeProperty(old);
        copy.addProperty(new Property(p.flags, vc, p.facets, p.name, null), vc);
      }
      else
      {
        BValue old;
        synchronized (copy) { old = copy.values.put(p, vc); }
        if (old instanceof BComplex) copy.detach((BComplex)old);
        if (vc instanceof BComplex) copy.attach((BComplex)vc, p);
      }
    }
    return copy;
  }

  public String toString()
  {
    String n = getName();
    return n != null ? n : getType().toString();
  }

////////////////////////////////////////////////////////////////
// Internals
////////////////////////////////////////////////////////////////

  void checkSlot(Property p)
  {
    if (p.isFrozen())
    {
      if (!p.declaringClass.isAssignableFrom(getClass()))
        throw new IllegalArgumentException(p.getName() + " is not a slot of " + getType());
    }
    else synchronized (this)
    {
      if (!dynamic.contains(p)) throw new IllegalArgumentException(p.getName() + " is not a slot of " + getType());
    }
  }

  void checkAttach(BComplex child)
  {
    if (child.parent != null) throw new IllegalStateException(child.getType() + " is already parented");
  }

  void addProperty(Property p, BValue value)
  {
    synchronized (this)
    {
      dynamic.add(p);
      values.put(p, value);
    }
    if (value instanceof BComplex) attach((BComplex)value, p);
  }

  void removeProperty(Property p)
  {
    if (p.isFrozen()) throw new IllegalArgumentException("cannot remove frozen slot " + p.getName());
    BValue old;
    synchronized (this)
    {
      if (!dynamic.remove(p)) throw new IllegalArgumentException(p.getName() + " is not a slot of " + getType());
      old = values.remove(p);
    }
    if (old instanceof BComplex) detach((BComplex)old);
  }

  void attach(BComplex child, Property p)
  {
    child.parent = this;
    child.propertyInParent = p;
    childAttached(child);
  }

  void detach(BComplex child)
  {
    childDetached(child);
    child.parent = null;
    child.propertyInParent = null;
  }

  void childAttached(BComplex child) {}

  void childDetached(BComplex child) {}

  void fireChanged(Property p, Context cx)
  {
    if (parent != null) parent.fireChanged(propertyInParent, cx);
  }

  private volatile BComplex parent;
  private volatile Property propertyInParent;
  private final Map<Property, BValue> values = new IdentityHashMap<>();
  private final List<Property> dynamic = new ArrayList<>();
}
