package com.tridium.batchJob.driver;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Marker interface for privileged device job steps.
 *
 */
@NiagaraType
public interface BIPrivilegedDeviceJobStep
    extends BInterface
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Generated
  public static final Type TYPE = Sys.loadType(BIPrivilegedDeviceJobStep.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
