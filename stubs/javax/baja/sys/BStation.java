// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import javax.baja.space.BComponentSpace;

/**
 * The root of a station. One station runs at a time: start() mounts its tree in the
 * station's component space (components keep their handles across restarts), starts
 * every component, then calls atSteadyState; stop() undoes it.
 */
public class BStation
  extends BComponent
{
  public static final Type TYPE = Sys.loadType(BStation.class);
  public Type getType() { return TYPE; }

  public void start()
  {
    Sys.setStation(this);
    if (componentSpace == null) componentSpace = new BComponentSpace();
    mountTree(componentSpace);
    startTree();
    steadyTree();
  }

  public void stop()
  {
    try
    {
      stopTree();
      unmountTree();
    }
    finally
    {
      Sys.setStation(null);
    }
  }

  public String toString() { return "station"; }

  private BComponentSpace componentSpace;
}
