// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.control;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A child of a point that is given the point's out each time the point executes. */
public abstract class BPointExtension
  extends BComponent
{
  public static final Type TYPE = Sys.loadType(BPointExtension.class);
  public Type getType() { return TYPE; }

  /** The point this extension is a child of, or null. */
  public BControlPoint getParentPoint()
  {
    BComplex p = getParent();
    return p instanceof BControlPoint ? (BControlPoint)p : null;
  }

  public abstract void onExecute(BStatusValue out, Context cx);
}
