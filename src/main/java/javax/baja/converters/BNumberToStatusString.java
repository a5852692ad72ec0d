package javax.baja.converters;

import java.text.DecimalFormat;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusString;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BNumberToStatusString converts BNumber to a BStatusString.
 *
 */
@NiagaraType(
  agent=@AgentOn(types="baja:ConversionLink"),
  adapter={ @Adapter(from="baja:Number", to="baja:StatusString") }
)
@NiagaraProperty(
  name="format",
  type="String",
  defaultValue=""
)
public final class BNumberToStatusString extends BConverter implements BIAgent
{
/*-
class BNumberToStatusString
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
  public static final Type TYPE = Sys.loadType(BNumberToStatusString.class);
  
/*+ ------------------------------------------------------------
    END GENERATED CODE
    ------------------------------------------------------------ */


////////////////////////////////////////////////////////////////
// Conversion
////////////////////////////////////////////////////////////////

  @Override
  public BObject convert(BObject from, BObject to, Context cx)
  {
    BStatusString statusString = (BStatusString)to;
    if ((from instanceof BFloat && from == BFloat.NaN) ||
        (from instanceof BDouble && from == BDouble.NaN))
    {
      statusString.setStatus(BStatus.NULL);
      return statusString;
    }
    else
    {
      if (getFormat().length() == 0)
      {
        statusString.setValue(from.toString(cx));
        statusString.setStatus(BStatus.ok);
      }
      else
      {
        try
        {       
          DecimalFormat decFormat = new DecimalFormat(getFormat());
          statusString.setValue(decFormat.format(((BNumber)from).getDouble()));
          statusString.setStatus(BStatus.ok);
        }
        catch (IllegalArgumentException iae)
        {
          statusString.setStatus(BStatus.fault);
        }
      }
      return statusString;
    }
  }

}
