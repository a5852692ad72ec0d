// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** This VM: the local session (the "local:" ORD). */
public class BLocalHost
  extends BObject
  implements BISession
{
  public static final BLocalHost INSTANCE = new BLocalHost();

  private BLocalHost() {}

  public static final Type TYPE = Sys.loadType(BLocalHost.class);
  public Type getType() { return TYPE; }

  public String toString() { return "local:"; }
}
