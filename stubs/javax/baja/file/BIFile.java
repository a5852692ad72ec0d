// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.file;

import javax.baja.sys.BInterface;

/** Marker of files. */
public interface BIFile
  extends BInterface
{
}
