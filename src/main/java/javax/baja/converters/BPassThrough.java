package javax.baja.converters;

import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BPassThrough passes the incoming object through unchanged if it is assignable
 * to the default (output) type.  Otherwise the default type is returned.  If
 * both the input and output types are Numbers, then an instance of the output
 * type representing the same value is returned, if possible.
 *
 */
@NiagaraType(
  adapter={ @Adapter(from="baja:Object", to="baja:Object") }
)
public final class BPassThrough extends BConverter
{

/*-
class BPassThrough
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
  public static final Type TYPE = Sys.loadType(BPassThrough.class);
  
/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////
  
  public void init(BObject from, BObject to)
  {
  }
  
  public BObject convert(BObject from, BObject to, Context cx)
  {
    if (from.getType().is(to.getType()))
      return from;
    
    if (from instanceof BNumber && to instanceof BNumber)
      return BNumber.cast((BNumber)from, to.getType());  // WARNING: possible loss of precision
    
    return to;
  }
}
