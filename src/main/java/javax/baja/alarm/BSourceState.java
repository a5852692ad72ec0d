package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An enumerated alarm source state.
 * 
 */
@NiagaraType
@NiagaraEnum(
    range = { @Range("normal"), @Range("offnormal"), @Range("fault"), @Range("alert") }
)
public final class BSourceState 
  extends BFrozenEnum
{

  public BAlarmTransitionBits getAlarmTransitionBits()
  {
    switch(getOrdinal())
    {
      case NORMAL: return BAlarmTransitionBits.toNormal;
      case ALERT: return BAlarmTransitionBits.toAlert;
      case OFFNORMAL: return BAlarmTransitionBits.toOffnormal;
      case FAULT: return BAlarmTransitionBits.toFault;
    }
    return BAlarmTransitionBits.DEFAULT;
  }

///////////////////////////////////////////////////////////////
// Enumerated Values
///////////////////////////////////////////////////////////////
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
  
  /** Ordinal value for normal. */
  @Generated
  public static final int NORMAL = 0;
  
  /** Ordinal value for offnormal. */
  @Generated
  public static final int OFFNORMAL = 1;
  
  /** Ordinal value for fault. */
  @Generated
  public static final int FAULT = 2;
  
  /** Ordinal value for alert. */
  @Generated
  public static final int ALERT = 3;

  /** BSourceState constant for normal. */
  @Generated
  public static final BSourceState normal = new BSourceState(NORMAL);
  
  /** BSourceState constant for offnormal. */
  @Generated
  public static final BSourceState offnormal = new BSourceState(OFFNORMAL);
  
  /** BSourceState constant for fault. */
  @Generated
  public static final BSourceState fault = new BSourceState(FAULT);
  
  /** BSourceState constant for alert. */
  @Generated
  public static final BSourceState alert = new BSourceState(ALERT);

  /** Factory method with ordinal. */
  @Generated
  public static BSourceState make(int ordinal)
  {
    return (BSourceState)normal.getRange().get(ordinal, false);
  }

  /** Factory method with tag. */
  @Generated
  public static BSourceState make(String tag)
  {
    return (BSourceState)normal.getRange().get(tag);
  }

  @Generated
  private BSourceState(int ordinal) { super(ordinal); }
  
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

//@formatter:on
  @Generated
  public static final BSourceState DEFAULT = normal;

  
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BSourceState.class);


}
