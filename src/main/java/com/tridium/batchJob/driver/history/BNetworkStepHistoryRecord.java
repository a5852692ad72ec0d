package com.tridium.batchJob.driver.history;

import com.tridium.batchJob.BBatchJobStepLogFile;
import com.tridium.batchJob.history.BJobStepHistoryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.agent.BIAgent;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.batchJob.BValueList;
import javax.baja.batchJob.driver.BINetworkStepSummary;
import javax.baja.batchJob.driver.BNetworkStepDetails;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Subclass of {@link BJobStepHistoryRecord} to summarize driver network step history
 *
 */
@NiagaraType(agent = @AgentOn(types = {"batchJob:NetworkJobStep"}))
@NiagaraProperties({
  @NiagaraProperty(name = "networkType", type = "BTypeSpec", defaultValue = "BTypeSpec.NULL", flags = 1),
  @NiagaraProperty(name = "networkOrd", type = "BOrd", defaultValue = "BOrd.NULL", flags = 1),
  @NiagaraProperty(name = "devicesToProcess", type = "BValueList", defaultValue = "BValueList.DEFAULT", flags = 1)
})
public class BNetworkStepHistoryRecord
    extends BJobStepHistoryRecord
    implements BIAgent, BINetworkStepSummary
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "networkType"

  /**
   * Slot for the {@code networkType} property.
   * The job step's network type.
   * @see #getNetworkType
   * @see #setNetworkType
   */
  @Generated
  public static final Property networkType = 
      newProperty(1, BTypeSpec.NULL, null);

  /**
   * Get the {@code networkType} property.
   * The job step's network type.
   * @see #networkType
   */
  @Override
  @Generated
  public BTypeSpec getNetworkType() { return (BTypeSpec)get(networkType); }

  /**
   * Set the {@code networkType} property.
   * The job step's network type.
   * @see #networkType
   */
  @Generated
  public void setNetworkType(BTypeSpec v) { set(networkType, v, null); }

  //endregion Property "networkType"

  //region Property "networkOrd"

  /**
   * Slot for the {@code networkOrd} property.
   * The job step's network as an ord.
   * @see #getNetworkOrd
   * @see #setNetworkOrd
   */
  @Generated
  public static final Property networkOrd = 
      newProperty(1, BOrd.NULL, null);

  /**
   * Get the {@code networkOrd} property.
   * The job step's network as an ord.
   * @see #networkOrd
   */
  @Override
  @Generated
  public BOrd getNetworkOrd() { return (BOrd)get(networkOrd); }

  /**
   * Set the {@code networkOrd} property.
   * The job step's network as an ord.
   * @see #networkOrd
   */
  @Generated
  public void setNetworkOrd(BOrd v) { set(networkOrd, v, null); }

  //endregion Property "networkOrd"

  //region Property "devicesToProcess"

  /**
   * Slot for the {@code devicesToProcess} property.
   * The devices to process in this step.
   * @see #getDevicesToProcess
   * @see #setDevicesToProcess
   */
  @Generated
  public static final Property devicesToProcess = 
      newProperty(1, BValueList.DEFAULT, null);

  /**
   * Get the {@code devicesToProcess} property.
   * The devices to process in this step.
   * @see #devicesToProcess
   */
  @Override
  @Generated
  public BValueList getDevicesToProcess() { return (BValueList)get(devicesToProcess); }

  /**
   * Set the {@code devicesToProcess} property.
   * The devices to process in this step.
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
  public static final Type TYPE = Sys.loadType(BNetworkStepHistoryRecord.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


  /////////////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////////////

  public BNetworkStepHistoryRecord() {}

  public BNetworkStepHistoryRecord(BNetworkStepDetails stepDetails, BAbsTime jobStartTime)
  {
    super(stepDetails, jobStartTime);
    update(stepDetails);
  }

  /////////////////////////////////////////////////////////////////
  // BJobStepHistoryRecord overrides
  /////////////////////////////////////////////////////////////////

  @Override
  public BJobStepDetails getStepDetails(BObject base)
    throws Exception
  {
    if (stepDetails == null)
    {
      try
      {
        final BBatchJobStepLogFile file = BBatchJobStepLogFile.find(getStepType(), getLocalStartTime(), base);
        stepDetails = file.getDetails();
        stepDetails.setStartTimeLocalZone(localTz);
        stepDetails.setDisplayTimeZone(getTimestamp().getTimeZone());
      }
      catch (UnresolvedException e)
      {
        // no step log file found; details stay unset
      }
    }

    return stepDetails;
  }

  @Override
  public void update(BJobStepDetails stepDetails)
  {
    super.update(stepDetails);
    setNetworkType(((BNetworkStepDetails) stepDetails).getNetworkType());
    setNetworkOrd(((BNetworkStepDetails) stepDetails).getNetworkOrd());
    setDevicesToProcess(((BNetworkStepDetails) stepDetails).getDevicesToProcess());
  }

  @Override
  protected void doRead(DataInput in) throws IOException
  {
    super.doRead(in);
    setNetworkType((BTypeSpec) BTypeSpec.DEFAULT.decodeFromString(in.readUTF()));
    setNetworkOrd((BOrd) BOrd.DEFAULT.decodeFromString(in.readUTF()));
    setDevicesToProcess((BValueList) BValueList.DEFAULT.decodeFromString(in.readUTF()));
  }

  @Override
  protected void doWrite(DataOutput out) throws IOException
  {
    super.doWrite(out);
    out.writeUTF(getNetworkType().encodeToString());
    out.writeUTF(getNetworkOrd().encodeToString());
    out.writeUTF(getDevicesToProcess().encodeToString());
  }
}
