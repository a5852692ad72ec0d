// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.timezone;

import java.time.ZoneId;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A time zone by its id; NULL means the zone is unknown. */
public final class BTimeZone
  extends BSimple
{
  public static final BTimeZone NULL = new BTimeZone(null);

  public static BTimeZone make(String id) { return id == null || id.equals("null") ? NULL : new BTimeZone(ZoneId.of(id)); }

  /** The zone of this machine. */
  public static BTimeZone getLocal() { return new BTimeZone(ZoneId.systemDefault()); }

  private BTimeZone(ZoneId zone) { this.zone = zone; }

  public static final Type TYPE = Sys.loadType(BTimeZone.class);
  public Type getType() { return TYPE; }

  public String getId() { return zone == null ? "null" : zone.getId(); }

  /** The java.time zone; the local zone when this one is unknown. */
  public ZoneId toZoneId() { return zone == null ? ZoneId.systemDefault() : zone; }

  public boolean isNull() { return zone == null; }

  public String encodeToString() { return getId(); }

  public BObject decodeFromString(String s) { return make(s); }

  public boolean equals(Object o) { return o instanceof BTimeZone && getId().equals(((BTimeZone)o).getId()); }

  public int hashCode() { return getId().hashCode(); }

  private final ZoneId zone;
}
