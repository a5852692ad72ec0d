package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BBooleanToDynamicEnum converts BBooleans to BDynamicEnum
 *
 */
@NiagaraType
(
  agent  = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:Boolean", to = "baja:DynamicEnum")
)
@NiagaraProperties({
  @NiagaraProperty(
    name = "trueOrdinal",
    type = "int",
    defaultValue = "BBoolean.TRUE.getOrdinal()"
  ),
  @NiagaraProperty(
    name = "falseOrdinal",
    type = "int",
    defaultValue = "BBoolean.FALSE.getOrdinal()"
  )
})
public final class BBooleanToDynamicEnum
  extends BConverter
  implements BIAgent
{

                                                                        
// Define                                                               
//////////////////////////////////////////////////////////////////////////

  @Generated
  public static final Property trueOrdinal = newProperty(0, BBoolean.TRUE.getOrdinal(), null);

  @Generated
  public int getTrueOrdinal() { return getInt(trueOrdinal); }
  @Generated
  public void setTrueOrdinal(int v) { setInt(trueOrdinal, v, null); }

  @Generated
  public static final Property falseOrdinal = newProperty(0, BBoolean.FALSE.getOrdinal(), null);

  @Generated
  public int getFalseOrdinal() { return getInt(falseOrdinal); }
  @Generated
  public void setFalseOrdinal(int v) { setInt(falseOrdinal, v, null); }

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BBooleanToDynamicEnum.class);
                                                                        


public BObject convert(BObject from, BObject to, Context cx)
{
  int ordinal;

  if (((BBoolean)from).getBoolean())
  {
    ordinal = getTrueOrdinal();
  }
  else
  {
    ordinal = getFalseOrdinal();
  }

  return BDynamicEnum.make(ordinal, ((BDynamicEnum)to).getRange());
}

}
