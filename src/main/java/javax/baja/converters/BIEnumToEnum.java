package javax.baja.converters;

import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.BIEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts any baja:IEnum to any baja:Enum.
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:IEnum", to = "baja:Enum")
)

public final class BIEnumToEnum extends BConverter
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BIEnumToEnum.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BEnum fromEnum  = ((BIEnum)from).getEnum(); 
    BEnum acceptEnum = (BEnum)to;
    return acceptEnum.getRange().get(fromEnum.getOrdinal());
  }


}
