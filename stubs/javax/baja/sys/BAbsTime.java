// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import javax.baja.timezone.BTimeZone;

import com.tridium.util.TimeFormat;

/** An instant (millis since the epoch) and the zone it is shown in; equal when the instants are. */
public final class BAbsTime
  extends BSimple
{
  public static final BAbsTime NULL = new BAbsTime(0, BTimeZone.NULL);
  public static final BAbsTime DEFAULT = NULL;

  public static BAbsTime make(long millis) { return make(millis, BTimeZone.getLocal()); }

  public static BAbsTime make(long millis, BTimeZone zone) { return millis == 0 ? NULL : new BAbsTime(millis, zone); }

  /** The date of the first, at the time of day of the second, in the first's zone. */
  public static BAbsTime make(BAbsTime date, BTime time)
  {
    LocalDate d = date.zoned().toLocalDate();
    ZonedDateTime z = d.atTime(java.time.LocalTime.ofNanoOfDay(time.getTimeOfDayMillis() * 1_000_000L)).atZone(date.zone.toZoneId());
    return make(z.toInstant().toEpochMilli(), date.zone);
  }

  public static BAbsTime now() { return make(System.currentTimeMillis()); }

  private BAbsTime(long millis, BTimeZone zone)
  {
    this.millis = millis;
    this.zone = zone;
  }

  public static final Type TYPE = Sys.loadType(BAbsTime.class);
  public Type getType() { return TYPE; }

  public long getMillis() { return millis; }

  public BTimeZone getTimeZone() { return zone; }

  /** Day of the week in the time's zone: 0 Sunday .. 6 Saturday. */
  public int getWeekday() { return zoned().getDayOfWeek().getValue() % 7; }

  public boolean isBefore(BAbsTime t) { return millis < t.millis; }

  public boolean isNull() { return millis == 0; }

  /** The time in the java.time form, in its zone. */
  public ZonedDateTime zoned() { return Instant.ofEpochMilli(millis).atZone(zone.toZoneId()); }

  public String toString(Context cx) { return isNull() ? "null" : TimeFormat.format(this, cx); }

  public String encodeToString() { return isNull() ? "null" : zoned().format(DateTimeFormatter.ISO_ZONED_DATE_TIME); }

  public BObject decodeFromString(String s)
  {
    if (s.equals("null")) return NULL;
    ZonedDateTime z = ZonedDateTime.parse(s, DateTimeFormatter.ISO_ZONED_DATE_TIME);
    return make(z.toInstant().toEpochMilli(), BTimeZone.make(z.getZone().getId()));
  }

  public boolean equals(Object o) { return o instanceof BAbsTime && ((BAbsTime)o).millis == millis; }

  public int hashCode() { return Long.hashCode(millis); }

  private final long millis;
  private final BTimeZone zone;
}
