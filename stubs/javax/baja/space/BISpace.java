// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.space;

import javax.baja.sys.BInterface;

/** Marker of spaces. */
public interface BISpace
  extends BInterface
{
}
