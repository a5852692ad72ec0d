package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BNumberToRelTime converts BNumber to a BRelTime.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:RelTime") }
)
public final class BNumberToRelTime extends BConverter implements BIAgent
{
/*-
class BNumberToRelTime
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
  public static final Type TYPE = Sys.loadType(BNumberToRelTime.class);
  
/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////

  @Override
  public BObject convert(BObject from, BObject to, Context cx)
  {
    if ((from instanceof BFloat && from == BFloat.NaN) ||
        (from instanceof BDouble && from == BDouble.NaN))
      return to;
      
    return BRelTime.make((long)((BNumber)from).getDouble());
  }

}
