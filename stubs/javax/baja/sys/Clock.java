// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Time and timers. */
public final class Clock
{
  private Clock() {}

  /** A pending timer. */
  public interface Ticket
  {
    void cancel();
  }

  /** Monotonic milliseconds, for measuring delays. */
  public static long ticks() { return System.nanoTime() / 1_000_000L; }

  public static BAbsTime time() { return BAbsTime.now(); }

  /** Invokes the action on the component once after the delay, if it is still running then. */
  public static Ticket schedule(BComponent component, BRelTime delay, Action action, BValue arg)
  {
    ScheduledFuture<?> f = TIMER.schedule(() -> {
      if (!component.isRunning()) return;
      try
      {
        component.invoke(action, arg, null);
      }
      catch (RuntimeException e)
      {
        Logger.getLogger("sys").log(Level.WARNING, "timer action " + action.getName() + " failed", e);
      }
    }, Math.max(0, delay.getMillis()), TimeUnit.MILLISECONDS);
    return () -> f.cancel(false);
  }

  private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "Clock");
    t.setDaemon(true);
    return t;
  });
}
