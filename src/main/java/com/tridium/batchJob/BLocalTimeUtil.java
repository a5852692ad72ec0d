/*
 * Re-expresses stored BAbsTime values in another zone: getAdjustedTimeZone rebuilds the instant
 * from its millis, and updateAbsTimeZone reads a property, converts it and writes it back.
 */
package com.tridium.batchJob;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.Property;
import javax.baja.timezone.BTimeZone;

/**
 * Shows times of jobs and their records in another time zone.
 */
public final class BLocalTimeUtil
{
  private BLocalTimeUtil()
  {
  }

  /**
   * The same instant shown in the zone. A null time, or a null or unknown zone, leaves the
   * time as it is.
   */
  public static BAbsTime getAdjustedTimeZone(BAbsTime time, BTimeZone zone)
  {
    // A missing zone or NULL time returns the argument itself, unchanged.
    if (zone == null || zone.isNull() || time.isNull())
    {
      return time;
    }
    // Same millis, so only the zone of the shown fields changes.
    return BAbsTime.make(time.getMillis(), zone);
  }

  /**
   * Rewrite the BAbsTime property of the complex into the zone.
   */
  public static void updateAbsTimeZone(BComplex owner, Property property, BTimeZone zone)
  {
    // The property must hold a BAbsTime, or the cast fails.
    owner.set(property, getAdjustedTimeZone((BAbsTime)owner.get(property), zone), null);
  }
}
