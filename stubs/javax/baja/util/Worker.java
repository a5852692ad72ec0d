// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Runs what its ITodo hands out, on its own thread, from start() until stop(). */
public class Worker
{
  /** The source of work: the next Runnable, or null when none came within the timeout (ms). */
  public interface ITodo
  {
    Runnable todo(int timeout) throws InterruptedException;
  }

  public Worker(ITodo todo) { this.todo = todo; }

  /** Starts the worker's threads, named after the name. */
  public synchronized void start(String name)
  {
    if (running != null) return;
    AtomicBoolean run = new AtomicBoolean(true);
    running = run;
    int n = Math.max(1, threadCount());
    for (int i = 1; i <= n; i++)
    {
      Thread t = new Thread(() -> loop(run), name + ":" + i);
      t.setDaemon(true);
      threads.add(t);
      t.start();
    }
  }

  /** Stops the threads once their current work is done. */
  public synchronized void stop()
  {
    if (running == null) return;
    running.set(false);
    for (Thread t : threads) t.interrupt();
    threads.clear();
    running = null;
  }

  /** How many threads run the work. */
  protected int threadCount() { return 1; }

  private void loop(AtomicBoolean run)
  {
    while (run.get())
    {
      Runnable r;
      try
      {
        r = todo.todo(TIMEOUT);
      }
      catch (InterruptedException e)
      {
        continue;
      }
      if (r == null) continue;
      try
      {
        r.run();
      }
      catch (Throwable t)
      {
        LOG.log(Level.SEVERE, "work item failed", t);
      }
    }
  }

  private static final int TIMEOUT = 500;
  private static final Logger LOG = Logger.getLogger("sys");
  private final ITodo todo;
  private final List<Thread> threads = new ArrayList<>();
  private AtomicBoolean running;
}
