// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.control;

import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A point: an out status value (declared by each kind of point) and facets describing it.
 * Executing the point passes out to each point extension child; a running point executes
 * when its out value changes.
 */
public abstract class BControlPoint
  extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.NULL, null);

  public BFacets getFacets() { return (BFacets)get(facets); }

  public void setFacets(BFacets v) { set(facets, v, null); }

  public static final Action execute = newAction(0, null);

  public void execute() { invoke(execute, null, null); }

  public static final Type TYPE = Sys.loadType(BControlPoint.class);
  public Type getType() { return TYPE; }

  /** The out value of the point. */
  public abstract BStatusValue getOutStatusValue();

  public synchronized void doExecute(Context cx)
  {
    BStatusValue out = getOutStatusValue();
    for (BPointExtension ext : getChildren(BPointExtension.class)) ext.onExecute(out, cx);
  }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (isRunning() && "out".equals(p.getName())) execute();
  }
}
