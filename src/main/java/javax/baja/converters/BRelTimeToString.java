package javax.baja.converters;

import javax.baja.agent.BIAgent;
import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BRelTimeToString.
 *
 * @see javax.baja.sys.BRelTime
 * @see javax.baja.sys.BString
 */
@NiagaraType(
   agent = @AgentOn( types = { "baja:ConversionLink" }),
   adapter = @Adapter(from = "baja:RelTime", to = "baja:String")
)
public final class BRelTimeToString
   extends BConverter
   implements BIAgent
{

////////////////////////////////////////////////////////////////
// Converter
////////////////////////////////////////////////////////////////

  public BObject convert(BObject from, BObject to, Context cx)
  {
    BFacets facets = cx != null ? cx.getFacets(): BFacets.DEFAULT;
    facets = BFacets.make(facets, CONVERSION_FACETS);
    return BString.make(from.toString(facets));
  }

/////////////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////////////

private static final BFacets CONVERSION_FACETS = BFacets.make("showSeconds", BBoolean.TRUE, "showMilliseconds", BBoolean.TRUE);

////////////////////////////////////////////////////////////////
// BObject
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BRelTimeToString.class);
}
