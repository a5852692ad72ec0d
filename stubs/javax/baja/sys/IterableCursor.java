// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

public interface IterableCursor<T>
  extends Cursor<T>
{
}
