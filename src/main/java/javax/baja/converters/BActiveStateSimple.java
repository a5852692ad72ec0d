package javax.baja.converters;

import javax.baja.nre.annotations.Adapter;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * BActiveStateSimple converts to the active or inactive state
 * depending on the "active" facet of the context.
 *
 */
@NiagaraType
(
  adapter = @Adapter(from = "baja:Object", to = "baja:Simple")
)
@NiagaraProperties({
  @NiagaraProperty(
    name = "activeState",
    type = "BSimple",
    defaultValue = "BString.DEFAULT"
  ),  
  @NiagaraProperty(
    name = "inactiveState",
    type = "BSimple",
    defaultValue = "BString.DEFAULT"
  )
})
public final class BActiveStateSimple
  extends BConverter
{

                                                                        
// Define                                                               
//////////////////////////////////////////////////////////////////////////

  @Generated
  public static final Property activeState = newProperty(0, BString.DEFAULT, null);

  @Generated
  public BSimple getActiveState() { return (BSimple)get(activeState); }
  @Generated
  public void setActiveState(BSimple v) { set(activeState, v, null); }

  @Generated
  public static final Property inactiveState = newProperty(0, BString.DEFAULT, null);

  @Generated
  public BSimple getInactiveState() { return (BSimple)get(inactiveState); }
  @Generated
  public void setInactiveState(BSimple v) { set(inactiveState, v, null); }

                                                                        
// Type                                                                 
//////////////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public javax.baja.sys.Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BActiveStateSimple.class);
                                                                        


public void init(BObject from, BObject to)
{
  BSimple s = (BSimple)to;
  setActiveState(s);
  setInactiveState(s);
}

public BObject convert(BObject from, BObject to, Context cx)
{
  BBoolean active = cx == null ? null : (BBoolean)cx.getFacet("active");
  return (active != null && active.getBoolean()) ? getActiveState() : getInactiveState();
}

}
