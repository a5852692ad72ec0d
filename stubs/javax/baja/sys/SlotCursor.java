// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.util.List;
import java.util.stream.Stream;

/** Cursor over the slots of a complex; get() gives the current property's value. */
public final class SlotCursor<T extends Slot>
{
  SlotCursor(BComplex owner, List<T> slots)
  {
    this.owner = owner;
    this.slots = slots;
  }

  public boolean next() { return ++index < slots.size(); }

  /** Advances to the next property whose value is an instance of the class. */
  public boolean next(Class<?> cls)
  {
    while (next())
      if (cls.isInstance(get())) return true;
    return false;
  }

  public T slot() { return slots.get(index); }

  public BValue get() { return owner.get((Property)slot()); }

  public Stream<T> stream() { return slots.stream(); }

  private final BComplex owner;
  private final List<T> slots;
  private int index = -1;
}
