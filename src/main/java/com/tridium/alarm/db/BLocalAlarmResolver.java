package com.tridium.alarm.db;

import javax.baja.alarm.BAlarmService;
import javax.baja.naming.BISession;
import javax.baja.naming.OrdTarget;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BLocalAlarmResolver resolves "alarm:" queries in this station: to the station's
 * alarm service.
 */
@NiagaraType
@NiagaraSingleton
public class BLocalAlarmResolver
  extends BObject
  implements BIAlarmResolver
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Generated
  public static final BLocalAlarmResolver INSTANCE = new BLocalAlarmResolver();
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BLocalAlarmResolver.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  private BLocalAlarmResolver() {}

  @Override
  public OrdTarget resolve(BISession session, OrdTarget base, AlarmQuery query)
  {
    return new OrdTarget(base, Sys.getService(BAlarmService.TYPE));
  }
}
