package javax.baja.converters;

import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * Converts any accepted input type to the specified baja:Simple.
 * 
 */

@NiagaraType (
  adapter = @Adapter(from = "baja:Object", to = "baja:Simple")
)
@NiagaraProperty( name = "value", type = "BSimple", defaultValue = "BString.DEFAULT")

public final class BFixedSimple extends BConverter
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "value"

  /**
   * Slot for the {@code value} property.
   * default value
   * @see javax.baja.converters.BFixedSimple#getValue
   * @see javax.baja.converters.BFixedSimple#setValue
   */
  @Generated
  public static final Property value = newProperty(0, BString.DEFAULT, null);
  
  /**
   * Get the {@code value} property.
   * default value
   * @see javax.baja.converters.BFixedSimple#value
   */
  @Generated
  public BSimple getValue() { return (BSimple)get(value); }
  
  /**
   * Set the {@code value} property.
   * default value
   * @see javax.baja.converters.BFixedSimple#value
   */
  @Generated
  public void setValue(BSimple v) { set(value, v, null); }

  //endregion Property "value"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BFixedSimple.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  
////////////////////////////////////////////////////////////////
// Convenience Methods
////////////////////////////////////////////////////////////////  
  
  public void init(BObject from, BObject to)
  {
    // assume input is already the desired value if accepted
    BSimple s = (BSimple)to;
    setValue(s);
  }  

////////////////////////////////////////////////////////////////
// Interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    return getValue();
  }


}
