// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A component that starts its worker when started (with maxThreads threads) and stops it when stopped. */
public abstract class BThreadPoolWorker
  extends BComponent
{
  public static final Property maxThreads = newProperty(0, 4, null);
  public int getMaxThreads() { return getInt(maxThreads); }
  public void setMaxThreads(int v) { setInt(maxThreads, v, null); }

  public static final Type TYPE = Sys.loadType(BThreadPoolWorker.class);
  public Type getType() { return TYPE; }

  public BThreadPoolWorker() {}

  public BThreadPoolWorker(int maxThreads) { setMaxThreads(maxThreads); }

  public abstract Worker getWorker();

  public void started() throws Exception
  {
    Worker worker = getWorker();
    if (worker instanceof ThreadPoolWorker) ((ThreadPoolWorker)worker).setMaxThreads(getMaxThreads());
    worker.start(getName() == null ? getType().getTypeName() : getName());
  }

  public void stopped() throws Exception
  {
    getWorker().stop();
  }
}
