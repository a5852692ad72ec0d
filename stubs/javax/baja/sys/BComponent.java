// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.naming.BISession;
import javax.baja.naming.BOrd;
import javax.baja.space.BComponentSpace;

/**
 * Tree node with dynamic children, actions, topics and lifecycle callbacks. A tree under
 * a started station is mounted (handle, component space) and running.
 */
public class BComponent
  extends BComplex
{
  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, facets); }

  protected static Action newAction(int flags, BValue parameterDefault, BFacets facets)
  {
    // The parameter default is dropped in this stub, so the action keeps no argument default; the
    // real runtime keeps it as the action's parameter default.
    return new Action(flags, facets);
  }

  protected static Topic newTopic(int flags, BFacets facets) { return new Topic(flags, facets); }

  public BComponent() {}

////////////////////////////////////////////////////////////////
// Children
////////////////////////////////////////////////////////////////

  /** Adds a dynamic property; a null name gets a unique one. checkAdd and legality are asked first. */
  public Property add(String name, BValue value) { return add(name, value, 0, null, null); }

  public Property add(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    if (value == null) throw new NullPointerException("value");
    if (name == null) name = uniqueName(value);
    else if (getSlot(name) != null) throw new IllegalArgumentException("duplicate slot name " + name);
    checkAdd(name, value, flags, facets, cx);
    if (value instanceof BComplex) checkAttach((BComplex)value);
    Property p = new Property(flags, value, facets, name, null);
    addProperty(p, value);
    return p;
  }

  public void remove(BValue value)
  {
    for (Property p : listProperties())
      if (p.isDynamic() && get(p) == value) { removeProperty(p); return; }
    throw new IllegalArgumentException("not a child of " + this);
  }

  /** Veto hook run before a dynamic property is added. */
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx) {}

  public boolean isChildLegal(BComponent child) { return true; }

  public boolean isParentLegal(BComponent parent) { return true; }

  /** The children that are instances of the class, in slot order. */
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls)
  {
    List<Object> list = new ArrayList<>();
    for (Property p : listProperties())
    {
      BValue v = get(p);
      if (cls.isInstance(v)) list.add(v);
    }
    return list.toArray((T[])Array.newInstance(cls, list.size()));
  }

////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  public void changed(Property p, Context cx) {}

  public void started() throws Exception {}

  public void atSteadyState() throws Exception {}

  public void stopped() throws Exception {}

////////////////////////////////////////////////////////////////
// Actions and topics
////////////////////////////////////////////////////////////////

  /** Calls the do-method of the action (with or without the argument and the Context). */
  public BValue invoke(Action action, BValue arg, Context cx)
  {
    Method m = doMethod(getClass(), action.getName());
    Class<?>[] types = m.getParameterTypes();
    Object[] args = new Object[types.length];
    for (int i = 0; i < types.length; i++)
      args[i] = types[i] == Context.class ? cx : arg;
    try
    {
      Object result = m.invoke(this, args);
      return result instanceof BValue ? (BValue)result : null;
    }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException) throw (RuntimeException)t;
      if (t instanceof Error) throw (Error)t;
      throw new BajaRuntimeException(t);
    }
    catch (IllegalAccessException e)
    {
      throw new BajaRuntimeException(e);
    }
  }

  private static Method doMethod(Class<?> cls, String action)
  {
    String name = "do" + Character.toUpperCase(action.charAt(0)) + action.substring(1);
    Method best = null;
    for (Method m : cls.getMethods())
      if (m.getName().equals(name) && m.getParameterCount() <= 2
          && (best == null || m.getParameterCount() > best.getParameterCount()))
        best = m;
    if (best == null) throw new IllegalStateException("no " + name + " on " + cls.getName());
    best.setAccessible(true);
    return best;
  }

  /** Passes the event along the links from the topic to their target actions or topics. */
  public void fire(Topic topic, BValue event, Context cx)
  {
    for (BLink link : knobs)
    {
      if (!link.getSourceSlotName().equals(topic.getName())) continue;
      BComponent target = link.getTargetComponent();
      Slot s = target == null ? null : target.getSlot(link.getTargetSlotName());
      try
      {
        if (s instanceof Action) target.invoke((Action)s, event, cx);
        else if (s instanceof Topic) target.fire((Topic)s, event, cx);
      }
      catch (RuntimeException e)
      {
        LOG.log(Level.WARNING, "link " + topic.getName() + " -> " + link.getTargetSlotName() + " failed", e);
      }
    }
  }

  /** The links stored on this component whose target is the slot. */
  public BLink[] getLinks(Slot slot)
  {
    List<BLink> list = new ArrayList<>();
    for (BLink link : getChildren(BLink.class))
      if (link.getTargetSlotName().equals(slot.getName())) list.add(link);
    return list.toArray(new BLink[0]);
  }

////////////////////////////////////////////////////////////////
// Mounting
////////////////////////////////////////////////////////////////

  public boolean isMounted() { return space != null; }

  public boolean isRunning() { return running; }

  public BComponentSpace getComponentSpace() { return space; }

  /** The handle ORD (station:|h:n) of a mounted component, else BOrd.NULL. */
  public BOrd getHandleOrd() { return space == null ? BOrd.NULL : BOrd.make("station:|h:" + handle); }

  /** Components of the local station are in no session. */
  public BISession getSession() { return null; }

  /** Local components are always loaded. */
  public void lease() {}

  public void lease(int depth) {}

  void mountTree(BComponentSpace s)
  {
    space = s;
    handle = s.register(this, handle);
    for (Property p : listProperties())
    {
      BValue v = get(p);
      if (v instanceof BComponent && ((BComponent)v).space != s) ((BComponent)v).mountTree(s);
      else if (v instanceof BLink) ((BLink)v).tryActivate();
    }
  }

  void unmountTree()
  {
    for (BComponent c : getChildren(BComponent.class)) c.unmountTree();
    if (space != null) space.unregister(this);
    space = null;
  }

  void startTree()
  {
    running = true;
    try { started(); }
    catch (Exception e) { LOG.log(Level.SEVERE, "started failed: " + this, e); }
    for (BComponent c : getChildren(BComponent.class)) c.startTree();
  }

  void steadyTree()
  {
    try { atSteadyState(); }
    catch (Exception e) { LOG.log(Level.SEVERE, "atSteadyState failed: " + this, e); }
    for (BComponent c : getChildren(BComponent.class)) c.steadyTree();
  }

  void stopTree()
  {
    for (BComponent c : getChildren(BComponent.class)) c.stopTree();
    try { stopped(); }
    catch (Exception e) { LOG.log(Level.SEVERE, "stopped failed: " + this, e); }
    running = false;
  }

  BComponent find(Type type)
  {
    if (getType().is(type)) return this;
    for (BComponent c : getChildren(BComponent.class))
    {
      BComponent f = c.find(type);
      if (f != null) return f;
    }
    return null;
  }

  void checkAttach(BComplex child)
  {
    super.checkAttach(child);
    if (child instanceof BComponent)
    {
      BComponent c = (BComponent)child;
      if (!isChildLegal(c)) throw new IllegalArgumentException(c.getType() + " is not a legal child of " + getType());
      if (!c.isParentLegal(this)) throw new IllegalArgumentException(getType() + " is not a legal parent of " + c.getType());
    }
  }

  void childAttached(BComplex child)
  {
    if (child instanceof BLink) ((BLink)child).tryActivate();
    if (!(child instanceof BComponent) || space == null) return;
    BComponent c = (BComponent)child;
    c.mountTree(space);
    if (running)
    {
      c.startTree();
      c.steadyTree();
    }
  }

  void childDetached(BComplex child)
  {
    if (child instanceof BLink) ((BLink)child).deactivate();
    if (!(child instanceof BComponent)) return;
    BComponent c = (BComponent)child;
    if (c.running) c.stopTree();
    if (c.space != null) c.unmountTree();
  }

  void fireChanged(Property p, Context cx)
  {
    changed(p, cx);
  }

  private String uniqueName(BValue value)
  {
    String base = value.getType().getTypeName();
    base = Character.toLowerCase(base.charAt(0)) + base.substring(1);
    String name = base;
    for (int i = 1; getSlot(name) != null; i++) name = base + i;
    return name;
  }

  final List<BLink> knobs = new CopyOnWriteArrayList<>();
  private volatile BComponentSpace space;
  private volatile int handle;
  private volatile boolean running;

  private static final Logger LOG = Logger.getLogger("sys");
}
