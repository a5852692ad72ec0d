package javax.baja.alarm.ext;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The alarm state of an alarm source extension, as its offnormal algorithm reports it.
 */
@NiagaraType
@NiagaraEnum(
    range = { @Range("normal"), @Range("offnormal"), @Range("highLimit"), @Range("lowLimit") }
)
public final class BAlarmState
  extends BFrozenEnum
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  /** Ordinal value for normal. */
  @Generated
  public static final int NORMAL = 0;

  /** Ordinal value for offnormal. */
  @Generated
  public static final int OFFNORMAL = 1;

  /** Ordinal value for highLimit. */
  @Generated
  public static final int HIGH_LIMIT = 2;

  /** Ordinal value for lowLimit. */
  @Generated
  public static final int LOW_LIMIT = 3;

  /** BAlarmState constant for normal. */
  @Generated
  public static final BAlarmState normal = new BAlarmState(NORMAL);

  /** BAlarmState constant for offnormal. */
  @Generated
  public static final BAlarmState offnormal = new BAlarmState(OFFNORMAL);

  /** BAlarmState constant for highLimit. */
  @Generated
  public static final BAlarmState highLimit = new BAlarmState(HIGH_LIMIT);

  /** BAlarmState constant for lowLimit. */
  @Generated
  public static final BAlarmState lowLimit = new BAlarmState(LOW_LIMIT);

  @Generated
  private BAlarmState(int ordinal) { super(ordinal); }

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmState.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

}
