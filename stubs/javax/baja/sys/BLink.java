// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import javax.baja.naming.BOrd;

/**
 * A link from a slot of a source component to a slot of the component that stores it.
 * An active link is known to its source, which passes fired events along it.
 */
public class BLink
  extends BStruct
{
  public static final Property sourceOrd = newProperty(0, BOrd.NULL, null);
  public static final Property sourceSlotName = newProperty(0, "", null);
  public static final Property targetSlotName = newProperty(0, "", null);

  public BOrd getSourceOrd() { return (BOrd)get(sourceOrd); }
  public String getSourceSlotName() { return getString(sourceSlotName); }
  public String getTargetSlotName() { return getString(targetSlotName); }

  public static final Type TYPE = Sys.loadType(BLink.class);
  public Type getType() { return TYPE; }

  public BLink() {}

  public BLink(BComponent source, String sourceSlotName, String targetSlotName)
  {
    this.source = source;
    set(sourceOrd, source.getHandleOrd(), null);
    setString(BLink.sourceSlotName, sourceSlotName, null);
    setString(BLink.targetSlotName, targetSlotName, null);
  }

  /** The source component, resolved from the source ORD when not known. */
  public BComponent getSourceComponent()
  {
    if (source == null && !getSourceOrd().isNull())
      source = (BComponent)getSourceOrd().get(getTargetComponent());
    return source;
  }

  /** The component that stores the link. */
  public BComponent getTargetComponent()
  {
    BComplex p = getParent();
    return p instanceof BComponent ? (BComponent)p : null;
  }

  public boolean isActive() { return active; }

  public void activate()
  {
    BComponent s = getSourceComponent();
    if (s == null) throw new IllegalStateException("link has no source");
    if (!s.knobs.contains(this)) s.knobs.add(this);
    active = true;
  }

  void tryActivate()
  {
    try { activate(); }
    catch (RuntimeException e) { active = false; }
  }

  void deactivate()
  {
    if (source != null) source.knobs.remove(this);
    active = false;
  }

  private BComponent source;
  private volatile boolean active;
}
