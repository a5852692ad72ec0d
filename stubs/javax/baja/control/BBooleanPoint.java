// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A point whose out is a BStatusBoolean. */
public class BBooleanPoint
  extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusBoolean(), null);

  public BStatusBoolean getOut() { return (BStatusBoolean)get(out); }

  public void setOut(BStatusBoolean v) { set(out, v, null); }

  /** Sets out to the value with status ok. */
  public void setOut(boolean v) { setOut(new BStatusBoolean(v, BStatus.ok)); }

  public BStatusValue getOutStatusValue() { return getOut(); }

  public static final Type TYPE = Sys.loadType(BBooleanPoint.class);
  public Type getType() { return TYPE; }
}
