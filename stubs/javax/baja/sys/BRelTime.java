// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import com.tridium.util.TimeFormat;

/** A duration in milliseconds. */
public final class BRelTime
  extends BSimple
{
  public static final BRelTime DEFAULT = new BRelTime(0);
  public static final BRelTime HOUR = new BRelTime(3_600_000L);

  public static BRelTime make(long millis) { return millis == 0 ? DEFAULT : new BRelTime(millis); }

  private BRelTime(long millis) { this.millis = millis; }

  public static final Type TYPE = Sys.loadType(BRelTime.class);
  public Type getType() { return TYPE; }

  public long getMillis() { return millis; }

  /** h:mm, with :ss when the showSeconds facet is true (the default) and .SSS with showMilliseconds. */
  public String toString(Context cx)
  {
    long ms = Math.abs(millis);
    String s = String.format("%s%d:%02d", millis < 0 ? "-" : "", ms / 3_600_000L, ms / 60_000L % 60);
    if (TimeFormat.show(cx, "showSeconds", true)) s += String.format(":%02d", ms / 1000L % 60);
    if (TimeFormat.show(cx, "showMilliseconds", false)) s += String.format(".%03d", ms % 1000L);
    return s;
  }

  public String encodeToString() { return Long.toString(millis); }

  public BObject decodeFromString(String s) { return make(Long.parseLong(s)); }

  public boolean equals(Object o) { return o instanceof BRelTime && ((BRelTime)o).millis == millis; }

  public int hashCode() { return Long.hashCode(millis); }

  private final long millis;
}
