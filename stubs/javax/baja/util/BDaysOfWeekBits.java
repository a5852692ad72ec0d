// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A set of days of the week: bit 1 << d for weekday d (0 Sunday .. 6 Saturday). */
public final class BDaysOfWeekBits
  extends BSimple
{
  public static final BDaysOfWeekBits DEFAULT = new BDaysOfWeekBits(0x7f);

  public static BDaysOfWeekBits make(int bits) { return (bits & 0x7f) == 0x7f ? DEFAULT : new BDaysOfWeekBits(bits & 0x7f); }

  private BDaysOfWeekBits(int bits) { this.bits = bits; }

  public static final Type TYPE = Sys.loadType(BDaysOfWeekBits.class);
  public Type getType() { return TYPE; }

  /** True when the weekday (0 Sunday .. 6 Saturday) is in the set. */
  public boolean includes(int weekday) { return (bits & (1 << weekday)) != 0; }

  public String encodeToString() { return Integer.toHexString(bits); }

  public BObject decodeFromString(String s) { return make(Integer.parseInt(s, 16)); }

  public boolean equals(Object o) { return o instanceof BDaysOfWeekBits && ((BDaysOfWeekBits)o).bits == bits; }

  public int hashCode() { return bits; }

  private final int bits;
}
