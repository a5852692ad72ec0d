package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BNumberToDynamicEnum converts BNumber to a BDynamicEnum.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:DynamicEnum") }
)
public final class BNumberToDynamicEnum extends BConverter implements BIAgent
{
/*-
class BNumberToDynamicEnum
{
}
-*/
  
/*+ ------------------------------------------------------------
    BEGIN GENERATED CODE -- DO NOT EDIT
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BNumberToDynamicEnum.class);
  
/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////

  @Override
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BNumber value = (BNumber)from;
    
    return BDynamicEnum.make(value.getInt(), ((BDynamicEnum)to).getRange());
  }

}
