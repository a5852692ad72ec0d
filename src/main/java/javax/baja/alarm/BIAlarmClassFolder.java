package javax.baja.alarm;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  BIAlarmClassFolder marks all containers which hold BAlarmClass objects
 */
@NiagaraType
public interface BIAlarmClassFolder
  extends BInterface
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Generated
  public static final Type TYPE = Sys.loadType(BIAlarmClassFolder.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

}
