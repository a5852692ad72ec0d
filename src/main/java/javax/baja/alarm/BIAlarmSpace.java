package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.space.BISpace;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * AlarmSpaces are NiagaraSpaces with the additional AlarmSpace specific
 * capability to return an AlarmSpaceConnection.
 *
 */
@NiagaraType
public interface BIAlarmSpace
  extends BISpace
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Generated
  public static final Type TYPE = Sys.loadType(BIAlarmSpace.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  /** Return an AlarmSpaceConnection for this AlarmSpace */
  public AlarmSpaceConnection getConnection(Context cx);
}
