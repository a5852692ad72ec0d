package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.InvalidEnumException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BNumberToFrozenEnum converts BNumber to a BFrozenEnum.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:FrozenEnum") }
)
public final class BNumberToFrozenEnum extends BConverter implements BIAgent
{
/*-
class BNumberToFrozenEnum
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
  public static final Type TYPE = Sys.loadType(BNumberToFrozenEnum.class);
  
/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */


////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////

  @Override
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BNumber number = (BNumber)from;
    try
    {
      return ((BFrozenEnum)to).getRange().get(number.getInt(), false);
    }
    catch (InvalidEnumException iee)
    {
      return to;
    }
  }

}
