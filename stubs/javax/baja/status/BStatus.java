// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.status;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Status of a value: ok, fault or null. */
public final class BStatus
  extends BSimple
{
  public static final BStatus ok = new BStatus("ok");
  public static final BStatus fault = new BStatus("fault");
  public static final BStatus nullStatus = new BStatus("null");
  public static final BStatus NULL = nullStatus;

  private BStatus(String tag) { this.tag = tag; }

  public static final Type TYPE = Sys.loadType(BStatus.class);
  public Type getType() { return TYPE; }

  public boolean isNull() { return this == nullStatus; }

  public String toString(Context cx) { return "{" + tag + "}"; }

  public String encodeToString() { return tag; }

  /**
   * Only ok, fault and null exist in this stub, and any encoded text other than "null" or "fault"
   * decodes as ok. The real BStatus is a set of flags that also includes disabled, down, alarm,
   * stale and overridden, and these flags can combine.
   */
  public BObject decodeFromString(String s) { return s.equals("null") ? nullStatus : s.equals("fault") ? fault : ok; }

  private final String tag;
}
