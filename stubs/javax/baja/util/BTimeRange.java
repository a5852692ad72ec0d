// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.BTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A range of the day from startTime (included) to endTime (excluded); it runs past
 * midnight when the end is before the start, and is the whole day when they are equal.
 */
public class BTimeRange
  extends BStruct
{
  public static final Property startTime = newProperty(0, BTime.DEFAULT, null);
  public static final Property endTime = newProperty(0, BTime.DEFAULT, null);

  public BTime getStartTime() { return (BTime)get(startTime); }
  public BTime getEndTime() { return (BTime)get(endTime); }

  public static final Type TYPE = Sys.loadType(BTimeRange.class);
  public Type getType() { return TYPE; }

  /** The whole day. */
  public BTimeRange() {}

  public BTimeRange(BTime start, BTime end)
  {
    set(startTime, start, null);
    set(endTime, end, null);
  }

  /** True when the time of day of the time (in its zone) is in the range. */
  public boolean includes(BAbsTime t)
  {
    long s = getStartTime().getTimeOfDayMillis();
    long e = getEndTime().getTimeOfDayMillis();
    long x = BTime.make(t).getTimeOfDayMillis();
    if (s == e) return true;
    return s < e ? s <= x && x < e : x >= s || x < e;
  }
}
