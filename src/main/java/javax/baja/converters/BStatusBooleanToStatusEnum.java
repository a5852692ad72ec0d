package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusBooleanToStatusEnum.
 *
 * @see javax.baja.status.BStatusBoolean
 * @see javax.baja.status.BStatusEnum
 */
@NiagaraType
(
  agent = @AgentOn( types = { "baja:ConversionLink" }),
  adapter = @Adapter(from = "baja:StatusBoolean", to = "baja:StatusEnum")
)
@NiagaraProperties
({
  @NiagaraProperty(name = "trueOrdinal", type = "int", defaultValue = "BBoolean.TRUE.getOrdinal()"),
  @NiagaraProperty(name = "falseOrdinal", type = "int", defaultValue = "BBoolean.FALSE.getOrdinal()")
})
public final class BStatusBooleanToStatusEnum
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Convert
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusBoolean value = (BStatusBoolean)from;

    BStatusEnum statusEnum = (BStatusEnum)to;

    int ordinal;
    if (value.getBoolean())
      ordinal = getTrueOrdinal();
    else
      ordinal = getFalseOrdinal();

    statusEnum.setValue(BDynamicEnum.make(ordinal, statusEnum.getValue().getRange()));
    statusEnum.setStatus(value.getStatus());

    return statusEnum;
  }

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Slot for the {@code trueOrdinal} property. */
  @Generated
  public static final Property trueOrdinal = newProperty(0, BBoolean.TRUE.getOrdinal(), null);

  /**
   * Get the {@code trueOrdinal} property.
   * @see javax.baja.converters.BStatusBooleanToStatusEnum#trueOrdinal
   */
  @Generated
  public int getTrueOrdinal() { return getInt(trueOrdinal); }

  /**
   * Set the {@code trueOrdinal} property.
   * @see javax.baja.converters.BStatusBooleanToStatusEnum#trueOrdinal
   */
  @Generated
  public void setTrueOrdinal(int v) { setInt(trueOrdinal, v, null); }

  /** Slot for the {@code falseOrdinal} property. */
  @Generated
  public static final Property falseOrdinal = newProperty(0, BBoolean.FALSE.getOrdinal(), null);

  /**
   * Get the {@code falseOrdinal} property.
   * @see javax.baja.converters.BStatusBooleanToStatusEnum#falseOrdinal
   */
  @Generated
  public int getFalseOrdinal() { return getInt(falseOrdinal); }

  /**
   * Set the {@code falseOrdinal} property.
   * @see javax.baja.converters.BStatusBooleanToStatusEnum#falseOrdinal
   */
  @Generated
  public void setFalseOrdinal(int v) { setInt(falseOrdinal, v, null); }

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusBooleanToStatusEnum.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
