package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BStatusBooleanToNumber.
 *
 * @see javax.baja.status.BStatusBoolean
 * @see javax.baja.sys.BNumber
 */
@NiagaraType
(
  agent = @AgentOn( types = { "baja:ConversionLink" }),
  adapter = @Adapter(from = "baja:StatusBoolean", to = "baja:Number")
)

@NiagaraProperties
({
  @NiagaraProperty(name = "trueValue", type = "int", defaultValue = "BBoolean.TRUE.getOrdinal()"),
  @NiagaraProperty(name = "falseValue", type = "int", defaultValue = "BBoolean.FALSE.getOrdinal()")
})

public final class BStatusBooleanToNumber
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Converter
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusBoolean v = (BStatusBoolean)from;
    boolean b = ((BBoolean)v.getValueValue()).getBoolean();
    int value;
    if (b) value = getTrueValue();
    else   value = getFalseValue();
    if (v.getStatus().isNull())
    {
      switch (to.getType().getDataTypeSymbol())
      {
        case 'i':
        case 'l':
          return to;
        case 'd':
          return BDouble.NaN;
        case 'f':
          return BFloat.NaN;
        default:
          throw new IllegalStateException();
      }
    }
    else
    {
      switch (to.getType().getDataTypeSymbol())
      {
        case 'i':
          return BInteger.make(value);
        case 'd':
          return BDouble.make(value);
        case 'f':
          return BFloat.make(value);
        case 'l':
          return BLong.make(value);
        default:
          throw new IllegalStateException();
      }
    }
  }

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Slot for the {@code trueValue} property. */
  @Generated
  public static final Property trueValue = newProperty(0, BBoolean.TRUE.getOrdinal(), null);

  /**
   * Get the {@code trueValue} property.
   * @see javax.baja.converters.BStatusBooleanToNumber#trueValue
   */
  @Generated
  public int getTrueValue() { return getInt(trueValue); }

  /**
   * Set the {@code trueValue} property.
   * @see javax.baja.converters.BStatusBooleanToNumber#trueValue
   */
  @Generated
  public void setTrueValue(int v) { setInt(trueValue, v, null); }

  /** Slot for the {@code falseValue} property. */
  @Generated
  public static final Property falseValue = newProperty(0, BBoolean.FALSE.getOrdinal(), null);

  /**
   * Get the {@code falseValue} property.
   * @see javax.baja.converters.BStatusBooleanToNumber#falseValue
   */
  @Generated
  public int getFalseValue() { return getInt(falseValue); }

  /**
   * Set the {@code falseValue} property.
   * @see javax.baja.converters.BStatusBooleanToNumber#falseValue
   */
  @Generated
  public void setFalseValue(int v) { setInt(falseValue, v, null); }

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStatusBooleanToNumber.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
