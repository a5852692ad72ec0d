package javax.baja.converters;

import com.tridium.util.TimeFormat;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

@NiagaraType
(
  agent = @AgentOn
  (
    types = { "baja:ConversionLink" }
  ),
  adapter = @Adapter
  (
    from = "baja:Time",
    to   = "baja:String"
  )
)
@NiagaraProperty
(
  name = "format",
  type = "String",
  defaultValue = "HH:mm:ssZ"
)
public final class BTimeToString extends BConverter
  implements BIAgent
{

////////////////////////////////////////////////////////////////
//  BConverter interface
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    String format = getFormat();
    BFacets f = (cx != null) ? cx.getFacets() : BFacets.DEFAULT;
    if (format.length() > 0)
      f = BFacets.make(f, BFacets.make("timeFormat", BString.make(format)));
    f = BFacets.make(f, CONVERSION_FACETS);

    return BString.make(TimeFormat.format(BAbsTime.make(BAbsTime.now(), (BTime)from), f));
  }

////////////////////////////////////////////////////////////////
// <Generated>
////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
// Property "format"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>format</code> property.
   * @see javax.baja.converters.BTimeToString#getFormat
   * @see javax.baja.converters.BTimeToString#setFormat
   */
  @Generated
  public static final Property format = newProperty(0, "HH:mm:ssZ", null);
  
  /**
   * Get the <code>format</code> property.
   * @see javax.baja.converters.BTimeToString#format
   */
  @Generated
  public String getFormat() { return getString(format); }
  
  /**
   * Set the <code>format</code> property.
   * @see javax.baja.converters.BTimeToString#format
   */
  @Generated
  public void setFormat(String v) { setString(format, v, null); }
  
////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTimeToString.class);

////////////////////////////////////////////////////////////////
// </Generated>
////////////////////////////////////////////////////////////////

  private static final BFacets CONVERSION_FACETS;
  
  static
  { 
    BFacets f = BFacets.make("showDate", BBoolean.FALSE);
    f = BFacets.make(f, "showSeconds", BBoolean.TRUE);
    f = BFacets.make(f, "showMilliseconds", BBoolean.TRUE);
    f = BFacets.make(f, "showTimeZone", BBoolean.FALSE);
    f = BFacets.make(f, "showTime", BBoolean.TRUE);
    CONVERSION_FACETS = f;
  }
}
