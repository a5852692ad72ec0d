// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** A time of day, in milliseconds since midnight. */
public final class BTime
  extends BSimple
{
  public static final BTime DEFAULT = new BTime(0);

  private static final long DAY = 86_400_000L;

  public static BTime make(BAbsTime t) { return make(t.zoned().toLocalTime().toNanoOfDay() / 1_000_000L); }

  /** The time of day a duration after midnight (wrapping at a day). */
  public static BTime make(BRelTime r) { return make(Math.floorMod(r.getMillis(), DAY)); }

  private static BTime make(long millis) { return millis == 0 ? DEFAULT : new BTime(millis); }

  private BTime(long millis) { this.millis = millis; }

  public static final Type TYPE = Sys.loadType(BTime.class);
  public Type getType() { return TYPE; }

  public long getTimeOfDayMillis() { return millis; }

  public String encodeToString()
  {
    return String.format("%02d:%02d:%02d.%03d", millis / 3_600_000L, millis / 60_000L % 60, millis / 1000L % 60, millis % 1000L);
  }

  public BObject decodeFromString(String s)
  {
    String[] p = s.split("[:.]");
    return make(((Long.parseLong(p[0]) * 60 + Long.parseLong(p[1])) * 60 + Long.parseLong(p[2])) * 1000L + Long.parseLong(p[3]));
  }

  public boolean equals(Object o) { return o instanceof BTime && ((BTime)o).millis == millis; }

  public int hashCode() { return Long.hashCode(millis); }

  private final long millis;
}
