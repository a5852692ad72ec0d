package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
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
 * BBooleanToNumber converts a BBoolean into a BNumber.
 * The boolean maps to an int.
 *
 */
@NiagaraType
(
  agent  = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:Boolean", to = "baja:Number")
)
@NiagaraProperties({
  @NiagaraProperty(
    name = "trueValue",
    type = "int",
    defaultValue = "BBoolean.TRUE.getOrdinal()"
  ),
  @NiagaraProperty(
    name = "falseValue",
    type = "int",
    defaultValue = "BBoolean.FALSE.getOrdinal()"
  )
})
public final class BBooleanToNumber
  extends BConverter
  implements BIAgent
{

                                                                        
// Define                                                               
//////////////////////////////////////////////////////////////////////////

  @Generated
  public static final Property trueValue = newProperty(0, BBoolean.TRUE.getOrdinal(), null);

  @Generated
  public int getTrueValue() { return getInt(trueValue); }
  @Generated
  public void setTrueValue(int v) { setInt(trueValue, v, null); }

  @Generated
  public static final Property falseValue = newProperty(0, BBoolean.FALSE.getOrdinal(), null);

  @Generated
  public int getFalseValue() { return getInt(falseValue); }
  @Generated
  public void setFalseValue(int v) { setInt(falseValue, v, null); }

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BBooleanToNumber.class);
                                                                        



public BObject convert(BObject from, BObject to, Context cx) 
{
  boolean bool = ((BBoolean)from).getBoolean();
  int value = bool ? getTrueValue() : getFalseValue();
  switch(to.getType().getDataTypeSymbol())
  {
    case 'i':
      return BInteger.make(value);
    case 'l':
      return BLong.make(value);
    case 'f':
      return BFloat.make(value);
    case 'd':
      return BDouble.make(value);
  }
  throw new IllegalStateException();
}

}
