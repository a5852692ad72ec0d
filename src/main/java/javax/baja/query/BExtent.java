package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The abstract base class for query extents.
 */
@NiagaraType
public abstract class BExtent
  extends BQueryNode
{
///////////////////////////////////////////////////////////////
// Methods
///////////////////////////////////////////////////////////////

  /**
   * Get the entries included in the query extent; empty for
   * the base extent.
   */
  public abstract String[] list();

  /**
   * Return true if this extent represents all objects in the
   * station (base extent).
   */
  public final boolean isBaseExtent()
  {
    return list().length == 0;
  }

  /**
   * Return true if this extent is an instance of BTypedExtent.
   */
  public final boolean isTypedExtent()
  {
    return  this instanceof BTypedExtent;
  }

  /**
   * Return this extent cast to BTypedExtent.
   */
  public final BTypedExtent asTypedExtent()
  {
    return (BTypedExtent)this;
  }

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /**
   * Make a simple single extent
   */
  public static BSingleExtent make(Type baseType)
  {
    return new BSingleExtent(baseType);
  }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////
  
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BExtent.class);

}
