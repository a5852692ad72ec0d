// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A slot of a container that passes an action on to a component inside it; its mirror
 * holds the knob from the composite slot.
 */
public class BCompositeAction
  extends BStruct
{
  public static final Type TYPE = Sys.loadType(BCompositeAction.class);
  public Type getType() { return TYPE; }

  public BCompositeAction() {}

  public Mirror getMirror() { return mirror; }

  /** What the composite shows. */
  public static class Mirror
  {
    Mirror(Knob knob) { this.knob = knob; }

    /** The knob from the composite slot to the inner action. */
    public final Knob knob;
  }

  /** The source end of a link from the composite slot of the container. */
  public class Knob
  {
    /** The name of the composite slot in its container. */
    public String getSourceSlotName() { return getName(); }
  }

  private final Mirror mirror = new Mirror(new Knob());
}
