package com.tridium.batchJob.history;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The summary record of batch jobs that have no record of their own.
 *
 */
@NiagaraType(agent = @AgentOn(types = {"batchJob:BatchJob"}))
public class BDefaultBatchJobHistoryRecord
  extends BBatchJobHistoryRecord
  implements BIAgent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BDefaultBatchJobHistoryRecord.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BDefaultBatchJobHistoryRecord() {}
}
