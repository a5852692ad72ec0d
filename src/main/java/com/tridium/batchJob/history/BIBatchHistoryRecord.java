package com.tridium.batchJob.history;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;

/**
 * BIBatchHistoryRecord
 */
@NiagaraType
public interface BIBatchHistoryRecord
  extends BInterface
{

  /**
   * This method is used to set a reference to the local time zone of the current view.
   */
  public void setLocalTimeZone(BTimeZone zone);

////////////////////////////////////////////////////////////////
// Type 
////////////////////////////////////////////////////////////////

  @Generated
  public static final Type TYPE = Sys.loadType(BIBatchHistoryRecord.class);

}
