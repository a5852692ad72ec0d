// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.collection;

import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.Cursor;

/** A table of rows. */
public interface BITable
  extends BInterface
{
  /** A cursor over the rows. */
  Cursor<BObject> cursor();
}
