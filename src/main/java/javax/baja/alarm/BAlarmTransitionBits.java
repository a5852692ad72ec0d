package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A set of alarm transitions: to offnormal, to fault, to normal and to alert.
 * DEFAULT is the empty set.
 */
@NiagaraType
public final class BAlarmTransitionBits
  extends BSimple
{
  private static final int TO_OFFNORMAL = 0x01;
  private static final int TO_FAULT     = 0x02;
  private static final int TO_NORMAL    = 0x04;
  private static final int TO_ALERT     = 0x08;

  public static final BAlarmTransitionBits toOffnormal = new BAlarmTransitionBits(TO_OFFNORMAL);
  public static final BAlarmTransitionBits toFault = new BAlarmTransitionBits(TO_FAULT);
  public static final BAlarmTransitionBits toNormal = new BAlarmTransitionBits(TO_NORMAL);
  public static final BAlarmTransitionBits toAlert = new BAlarmTransitionBits(TO_ALERT);
  public static final BAlarmTransitionBits ALL = new BAlarmTransitionBits(TO_OFFNORMAL | TO_FAULT | TO_NORMAL | TO_ALERT);
  public static final BAlarmTransitionBits DEFAULT = new BAlarmTransitionBits(0);

  private BAlarmTransitionBits(int bits) { this.bits = bits; }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmTransitionBits.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  /**
   * True when the set holds the transition into the given state.
   */
  public boolean includes(BSourceState state)
  {
    return (bits & state.getAlarmTransitionBits().bits) != 0;
  }

  @Override
  public String encodeToString() { return Integer.toHexString(bits); }

  @Override
  public BObject decodeFromString(String s) { return new BAlarmTransitionBits(Integer.parseInt(s, 16)); }

  @Override
  public boolean equals(Object o) { return o instanceof BAlarmTransitionBits && ((BAlarmTransitionBits)o).bits == bits; }

  @Override
  public int hashCode() { return bits; }

  private final int bits;
}
