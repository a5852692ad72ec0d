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
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BAbsTimeToString converts an BAbsTime into a BString.  The
 * abstime is stored as a string formatted with the format property.
 *
 */
@NiagaraType
(
  agent  = @AgentOn(types = "baja:ConversionLink"),
  adapter = @Adapter(from = "baja:AbsTime", to = "baja:String")
)
@NiagaraProperty(
  name = "format",
  type = "String",
  defaultValue = "YYYY-MM-DDTHH:mm:ssZ"
)
public final class BAbsTimeToString
  extends BConverter
  implements BIAgent
{

                                                                        
// Define                                                               
//////////////////////////////////////////////////////////////////////////

  @Generated
  public static final Property format = newProperty(0, "YYYY-MM-DDTHH:mm:ssZ", null);

  @Generated
  public String getFormat() { return getString(format); }
  @Generated
  public void setFormat(String v) { setString(format, v, null); }

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAbsTimeToString.class);
                                                                        

public BObject convert(BObject from, BObject to, Context cx)
{
  BAbsTime a = (BAbsTime)from;
  if (a.isNull()) return BString.make("null");
  String fmt = getFormat();
  
  BFacets facets = (cx!=null) ? cx.getFacets() : BFacets.DEFAULT;
  
  //set the format in the facets if specified
  if (fmt.length()>0)
    facets = BFacets.make(facets, BFacets.make("timeFormat", BString.make(fmt)));
  
  //always add the conversion facets
  facets = BFacets.make(facets, CONVERSION_FACETS);

  return BString.make(TimeFormat.format(a, facets));
}

private static final BFacets CONVERSION_FACETS;
static
{
  BFacets facets = BFacets.make("showDate", BBoolean.TRUE);
  facets = BFacets.make(facets, "showSeconds", BBoolean.TRUE);
  facets = BFacets.make(facets, "showMilliseconds", BBoolean.TRUE);
  facets = BFacets.make(facets, "showTimeZone", BBoolean.TRUE);
  facets = BFacets.make(facets, "showTime", BBoolean.TRUE);
  CONVERSION_FACETS = facets;
}

}
