package com.tridium.batchJob.driver.history;

import com.tridium.batchJob.history.BBatchJobHistoryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.agent.BIAgent;
import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BValueList;
import javax.baja.batchJob.driver.BDeviceNetworkJob;
import javax.baja.batchJob.driver.BIDeviceNetworkJobSummary;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Subclass of BBatchJobHistoryRecord to summarize device network job history.
 *
 */
@NiagaraType (agent = @AgentOn(types = {"batchJob:DeviceNetworkJob"}))
@NiagaraProperties({
  @NiagaraProperty(name = "networkOrd", type = "BOrd", defaultValue = "BOrd.NULL", flags = 1),
  @NiagaraProperty(name = "devicesToProcess", type = "BValueList", defaultValue = "BValueList.DEFAULT", flags = 1)
})
public class BDeviceNetworkJobHistoryRecord
    extends BBatchJobHistoryRecord
  implements BIAgent, BIDeviceNetworkJobSummary
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "networkOrd"

  /**
   * Slot for the {@code networkOrd} property.
   * The job's network as an ord.
   * @see #getNetworkOrd
   * @see #setNetworkOrd
   */
  @Generated
  public static final Property networkOrd = 
      newProperty(1, BOrd.NULL, null);

  /**
   * Get the {@code networkOrd} property.
   * The job's network as an ord.
   * @see #networkOrd
   */
  @Override
  @Generated
  public BOrd getNetworkOrd() { return (BOrd)get(networkOrd); }

  /**
   * Set the {@code networkOrd} property.
   * The job's network as an ord.
   * @see #networkOrd
   */
  @Generated
  public void setNetworkOrd(BOrd v) { set(networkOrd, v, null); }

  //endregion Property "networkOrd"

  //region Property "devicesToProcess"

  /**
   * Slot for the {@code devicesToProcess} property.
   * The devices processed by the job.
   * @see #getDevicesToProcess
   * @see #setDevicesToProcess
   */
  @Generated
  public static final Property devicesToProcess = 
      newProperty(1, BValueList.DEFAULT, null);

  /**
   * Get the {@code devicesToProcess} property.
   * The devices processed by the job.
   * @see #devicesToProcess
   */
  @Override
  @Generated
  public BValueList getDevicesToProcess() { return (BValueList)get(devicesToProcess); }

  /**
   * Set the {@code devicesToProcess} property.
   * The devices processed by the job.
   * @see #devicesToProcess
   */
  @Generated
  public void setDevicesToProcess(BValueList v) { set(devicesToProcess, v, null); }

  //endregion Property "devicesToProcess"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BDeviceNetworkJobHistoryRecord.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


  /////////////////////////////////////////////////////////////////
  // BBatchJobHistoryRecord overrides
  /////////////////////////////////////////////////////////////////

  @Override
  public void updateJob(BBatchJob job)
  {
    super.updateJob(job);
    setNetworkOrd(((BDeviceNetworkJob)job).getNetworkOrd());
    setDevicesToProcess(((BDeviceNetworkJob)job).getDevicesToProcess());
  }

  @Override
  protected void doRead(DataInput in) throws IOException
  {
    super.doRead(in);
    setNetworkOrd((BOrd) BOrd.DEFAULT.decodeFromString(in.readUTF()));
    setDevicesToProcess((BValueList) BValueList.DEFAULT.decodeFromString(in.readUTF()));
  }

  @Override
  protected void doWrite(DataOutput out) throws IOException
  {
    super.doWrite(out);
    out.writeUTF(getNetworkOrd().encodeToString());
    out.writeUTF(getDevicesToProcess().encodeToString());
  }
}
