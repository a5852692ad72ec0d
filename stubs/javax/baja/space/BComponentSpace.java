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
  public static final Type TYPE = Sys.loadType(BComponentSpace.class);
  public Type getType() { return TYPE; }

  /**
   * Gives the component its handle in this space: the handle it had, if it had one that
   * is free here, else a number above every one in use.
   */
  public int register(BComponent c, int handle)
  {
    int h = handle > 0 && byHandle.putIfAbsent(handle, c) == null ? handle : 0;
    if (h > 0) next.accumulateAndGet(h, Math::max);
    else byHandle.put(h = next.incrementAndGet(), c);
    return h;
  }

  public void unregister(BComponent c) { byHandle.values().remove(c); }

  public BComponent findByHandle(int handle) { return byHandle.get(handle); }

  /** The local space is always up to date. */
  public void sync() throws Exception {}

  private final AtomicInteger next = new AtomicInteger();
  private final Map<Integer, BComponent> byHandle = new ConcurrentHashMap<>();
}
