// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A point whose out is a BStatusString. */
public class BStringPoint
  extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusString(), null);

  public BStatusString getOut() { return (BStatusString)get(out); }

  public void setOut(BStatusString v) { set(out, v, null); }

  /** Sets out to the value with status ok. */
  public void setOut(String v) { setOut(new BStatusString(v, BStatus.ok)); }

  public BStatusValue getOutStatusValue() { return getOut(); }

  public static final Type TYPE = Sys.loadType(BStringPoint.class);
  public Type getType() { return TYPE; }
}
