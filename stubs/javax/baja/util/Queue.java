// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A first-in first-out queue of work items (Runnables) that workers take from. */
public class Queue
{
  public Queue() {}

  public void enqueue(Object item) { items.add(item); }

  /** The next item, waiting up to the timeout (ms); null when none came. */
  public Runnable todo(int timeout) throws InterruptedException
  {
    return (Runnable)items.poll(timeout, TimeUnit.MILLISECONDS);
  }

  private final BlockingQueue<Object> items = new LinkedBlockingQueue<>();
}
