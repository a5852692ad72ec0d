package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusEnumToBoolean.
 *
 * @see javax.baja.status.BStatusEnum
 * @see javax.baja.sys.BBoolean
 */
@NiagaraType
(
  agent = @AgentOn( types = { "baja:ConversionLink" }),
  adapter = @Adapter(from = "baja:StatusEnum", to = "baja:Boolean")
)
@NiagaraProperty
(
  name = "falseValue",
  type = "int",
  defaultValue = "0"
)
public final class BStatusEnumToBoolean
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Converter
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusEnum value = (BStatusEnum)from;
    if (value.getStatus().isNull()) return to;
    return BBoolean.make(value.getEnum().getOrdinal() != getFalseValue());
  }

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Slot for the {@code falseValue} property. */
  @Generated
  public static final Property falseValue = newProperty(0, 0, null);

  /**
   * Get the {@code falseValue} property.
   * @see javax.baja.converters.BStatusEnumToBoolean#falseValue
   */
  @Generated
  public int getFalseValue() { return getInt(falseValue); }

  /**
   * Set the {@code falseValue} property.
   * @see javax.baja.converters.BStatusEnumToBoolean#falseValue
   */
  @Generated
  public void setFalseValue(int v) { setInt(falseValue, v, null); }

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusEnumToBoolean.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
