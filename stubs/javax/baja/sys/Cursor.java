// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Forward cursor: next() advances, get() gives the current element. */
public interface Cursor<T>
{
  boolean next();

  T get();
}
