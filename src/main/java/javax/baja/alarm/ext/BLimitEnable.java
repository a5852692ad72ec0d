package javax.baja.alarm.ext;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * LimitEnable turns the low and the high limit of a limit algorithm on or off.
 */
@NiagaraType
@NiagaraProperties
({
  @NiagaraProperty(
    name = "lowLimitEnabled",
    type = "boolean",
    defaultValue = "true"
  ),
  @NiagaraProperty(
    name = "highLimitEnabled",
    type = "boolean",
    defaultValue = "true"
  )
})
public class BLimitEnable
  extends BStruct
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "lowLimitEnabled"

  /**
   * Slot for the {@code lowLimitEnabled} property.
   * @see #isLowLimitEnabled
   * @see #setLowLimitEnabled
   */
  @Generated
  public static final Property lowLimitEnabled = newProperty(0, true, null);

  /**
   * Get the {@code lowLimitEnabled} property.
   * @see #lowLimitEnabled
   */
  @Generated
  public boolean isLowLimitEnabled() { return getBoolean(lowLimitEnabled); }

  /**
   * Set the {@code lowLimitEnabled} property.
   * @see #lowLimitEnabled
   */
  @Generated
  public void setLowLimitEnabled(boolean v) { setBoolean(lowLimitEnabled, v, null); }

  //endregion Property "lowLimitEnabled"

  //region Property "highLimitEnabled"

  /**
   * Slot for the {@code highLimitEnabled} property.
   * @see #isHighLimitEnabled
   * @see #setHighLimitEnabled
   */
  @Generated
  public static final Property highLimitEnabled = newProperty(0, true, null);

  /**
   * Get the {@code highLimitEnabled} property.
   * @see #highLimitEnabled
   */
  @Generated
  public boolean isHighLimitEnabled() { return getBoolean(highLimitEnabled); }

  /**
   * Set the {@code highLimitEnabled} property.
   * @see #highLimitEnabled
   */
  @Generated
  public void setHighLimitEnabled(boolean v) { setBoolean(highLimitEnabled, v, null); }

  //endregion Property "highLimitEnabled"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BLimitEnable.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
