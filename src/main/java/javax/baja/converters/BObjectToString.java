package javax.baja.converters;

import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;
import javax.baja.util.BFormat;

/**
 * BObjectToString converts BObject to a BString.
 *
 */
@NiagaraType(
  adapter={ @Adapter(from="baja:Object", to="baja:String") }
)
@NiagaraProperty(
  name="format",
  type="BFormat",
  defaultValue="BFormat.make(\"%.%\")"
)
public final class BObjectToString extends BConverter
{
/*-
class BObjectToString
{
 properties
  format : BFormat
   default { [
     BFormat.make("%.%")
   ] }
}
-*/
  
/*+ ------------------------------------------------------------
    BEGIN GENERATED CODE -- DO NOT EDIT
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Property "format"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code format} property.
   * @see #getFormat
   * @see #setFormat
   */
  @Generated
  public static final Property format = newProperty(0, BFormat.make("%.%"), null);
  
  /**
   * Get the {@code format} property.
   * @see #format
   */
  @Generated
  public BFormat getFormat() { return (BFormat)get(format); }
  
  /**
   * Set the {@code format} property.
   * @see #format
   */
  @Generated
  public void setFormat(BFormat v) { set(format, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BObjectToString.class);
  
/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */

////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////

  @Override
  public BObject convert(BObject from, BObject to, Context cx)
  {
    return BString.make(getFormat().format(from, cx));
  }
}
