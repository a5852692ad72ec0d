package javax.baja.converters;

import java.text.DecimalFormat;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BNumberToString converts BNumber to a BString.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:String") }
)
@NiagaraProperty(
  name="format",
  type="String",
  defaultValue=""
)
public final class BNumberToString extends BConverter implements BIAgent
{
/*-
class BNumberToString
{
 properties
  format : String
   default { [""] }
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
  public static final Property format = newProperty(0, "", null);
  
  /**
   * Get the {@code format} property.
   * @see #format
   */
  @Generated
  public String getFormat() { return getString(format); }
  
  /**
   * Set the {@code format} property.
   * @see #format
   */
  @Generated
  public void setFormat(String v) { setString(format, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BNumberToString.class);
  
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
      return NaN;
      
    BNumber number = (BNumber)from;
    if (getFormat().length() == 0)
    {
      return BString.make(number.toString(cx));
    }
    else
    {
      try
      {
        DecimalFormat decFormat = new DecimalFormat(getFormat());
        return BString.make(decFormat.format(number.getDouble()));
      }
      catch (IllegalArgumentException iae)
      {
        return to;
      }
    }
  }

//////////////////////////////////////////////////////////////////////////
// Static
//////////////////////////////////////////////////////////////////////////  
  
  private static final BString NaN = BString.make("NaN");
  
  
}
