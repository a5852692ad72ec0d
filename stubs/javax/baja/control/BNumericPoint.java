// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A point whose out is a BStatusNumeric. */
public class BNumericPoint
  extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusNumeric(), null);

  public BStatusNumeric getOut() { return (BStatusNumeric)get(out); }

  public void setOut(BStatusNumeric v) { set(out, v, null); }

  /** Sets out to the value with status ok. */
  public void setOut(double v) { setOut(new BStatusNumeric(v, BStatus.ok)); }

  public BStatusValue getOutStatusValue() { return getOut(); }

  public static final Type TYPE = Sys.loadType(BNumericPoint.class);
  public Type getType() { return TYPE; }
}
