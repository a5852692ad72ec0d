package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BNumberToNumber casts BNumber to a BNumber.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:Number") }
)
public final class BNumberToNumber extends BConverter implements BIAgent
{
/*-
class BNumberToNumber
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
  public static final Type TYPE = Sys.loadType(BNumberToNumber.class);
  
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
    {
      switch (to.getType().getDataTypeSymbol())
      {
        case 'f': return BFloat.NaN;
        case 'd': return BDouble.NaN;
        case 'i': return to;
        case 'l': return to;
        default: throw new IllegalStateException();
      }
    }

    double value = ((BNumber)from).getDouble();

    switch (to.getType().getDataTypeSymbol())
    {
      case 'f': return BFloat.make((float)value);
      case 'd': return BDouble.make(value);
      case 'i': return BInteger.make((int)value);
      case 'l': return BLong.make((long)value);
      default: throw new IllegalStateException();
    }
  }

}
