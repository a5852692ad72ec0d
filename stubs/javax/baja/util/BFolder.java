// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A plain container component. */
public class BFolder
  extends BComponent
{
  public BFolder() {}

  public static final Type TYPE = Sys.loadType(BFolder.class);
  public Type getType() { return TYPE; }
}
