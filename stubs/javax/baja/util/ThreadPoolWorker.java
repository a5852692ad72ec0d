// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

/** A worker that runs its work on a pool of threads (maxThreads of them). */
public class ThreadPoolWorker
  extends Worker
{
  public ThreadPoolWorker(Worker.ITodo todo) { super(todo); }

  public void setMaxThreads(int maxThreads) { this.maxThreads = maxThreads; }

  protected int threadCount() { return maxThreads; }

  private volatile int maxThreads = 1;
}
