package javax.baja.batchJob;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * BJobStep defines the interface for individual work units within a batch job.
 * Stages use this interface to dispatch individual units of work within a job.
 *
 */
@NiagaraType
@NiagaraProperty(
  name = "factoryType",
  type = "BTypeSpec",
  defaultValue = "BTypeSpec.NULL",
  flags = 1
)
public abstract class BJobStep
  extends BComponent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /**
   * Slot for the {@code factoryType} property.
   * @see #getFactoryType
   * @see #setFactoryType
   */
  @Generated
  public static final Property factoryType = newProperty(1, BTypeSpec.NULL, null);

  /**
   * Get the {@code factoryType} property.
   * @see #factoryType
   */
  @Generated
  public BTypeSpec getFactoryType() { return (BTypeSpec)get(factoryType); }

  /**
   * Set the {@code factoryType} property.
   * @see #factoryType
   */
  @Generated
  public void setFactoryType(BTypeSpec v) { set(factoryType, v, null); }

  //endregion Property "factoryType"

  //region Type

  /**
   * @return the <code>Type</code> for BJobStep.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BJobStep.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Resolves the batch job in which the implementing job step is contained.
   *
   * @return {@link BBatchJob} in which the step is executing.
   */
  public abstract BBatchJob getJob();

  /**
   * Resolves the job stage in which the implementing job step is contained.
   *
   * @return {@link BJobStage} in which the step is executing. Implementations
   *         must guarantee that a job step is contained immediately beneath a
   *         job stage.
   */
  public abstract BJobStage getStage();

  /**
   * Get the BJobStepDetails instances for the job step.
   *
   * @return BJobStepDetails[] array of details associated with the job step.
   */
  public abstract BJobStepDetails[] getJobStepDetails();

  /**
   * Notifies the step that the given step details have completed.
   * Does nothing by default.
   *
   * @param details the completed step details
   * @param op the batch operation running the job
   */
  public void stepComplete(BJobStepDetails details, BatchJobOp op)
  {
  }
  
  /**
   * Notifies the step that the batch job has completed.
   * Does nothing by default.
   *
   * @param op the batch operation that ran the job
   */
  public void jobComplete(BatchJobOp op)
  {
  }

  /**
   * Returns the job step's default icon
   *
   * @see javax.baja.sys.BObject#getIcon()
   */
  public BIcon getIcon()
  {
    return getType().getTypeInfo().getIcon(null);
  }
  
  protected String lexKey(String keySuffix)
  {
    return getType().getTypeName()+"."+keySuffix;
  }
  
  protected String lexValue(String keySuffix, Object ...parameters)
  {
    return getLexicon().getText(lexKey(keySuffix), parameters);
  }
}
