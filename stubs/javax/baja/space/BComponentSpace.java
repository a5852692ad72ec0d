// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.space;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The mounted components of a station, by handle. */
public class BComponentSpace
  extends BSpace
{
  public BComponentSpace(BComponent root) { this.root = root; }

  public static final Type TYPE = Sys.loadType(BComponentSpace.class);
  public Type getType() { return TYPE; }

  public BComponent getRootComponent() { return root; }

  /** Gives the component its handle in this space. */
  public int register(BComponent c)
  {
    int h = next.incrementAndGet();
    byHandle.put(h, c);
    return h;
  }

  public void unregister(BComponent c) { byHandle.values().remove(c); }

  public BComponent findByHandle(int handle) { return byHandle.get(handle); }

  /** The local space is always up to date. */
  public void sync() throws Exception {}

  private final BComponent root;
  private final AtomicInteger next = new AtomicInteger();
  private final Map<Integer, BComponent> byHandle = new ConcurrentHashMap<>();
}
