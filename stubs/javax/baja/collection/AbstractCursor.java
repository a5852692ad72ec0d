// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.collection;

import javax.baja.sys.IterableCursor;

/** Cursor base: next() calls advanceCursor(), get() calls doGet(). */
public abstract class AbstractCursor<T>
  implements IterableCursor<T>
{
  public AbstractCursor() {}

  protected abstract boolean advanceCursor();

  protected abstract T doGet();

  public boolean next() { return advanceCursor(); }

  public T get() { return doGet(); }
}
