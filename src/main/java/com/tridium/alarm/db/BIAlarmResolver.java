package com.tridium.alarm.db;

import javax.baja.naming.BISession;
import javax.baja.naming.OrdTarget;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIAlarmResolver resolves "alarm:" queries for a kind of session; resolvers register
 * as agents on their session types.
 */
@NiagaraType
public interface BIAlarmResolver
  extends BInterface
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  @Generated
  public static final Type TYPE = Sys.loadType(BIAlarmResolver.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  /**
   * Resolve the query on the session, from the base target.
   */
  public OrdTarget resolve(BISession session, OrdTarget base, AlarmQuery query);
}
