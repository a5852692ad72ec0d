package javax.baja.query;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * BSingleExtent is a simple extent to search for objects of a
 * particular type.  The type can be an interface, normal Baja
 * concrete class, or one designed specifically for baql queries.
 * Using BSingleExtent is the simplest type of extent to use.
 *
 */
@NiagaraType
@NiagaraProperty(
  name = "baseExtent",
  type = "BTypeSpec",
  defaultValue = "BTypeSpec.DEFAULT",
  facets = @Facet("BFacets.make(\"showAbstract\", true)")
)
public class BSingleExtent
  extends BTypedExtent
{
////////////////////////////////////////////////////////////////
// Property
////////////////////////////////////////////////////////////////

  @Generated
  public static final Property baseExtent = newProperty(0, BTypeSpec.DEFAULT, BFacets.make("showAbstract", true));

  @Generated
  public BTypeSpec getBaseExtent() { return (BTypeSpec)get(baseExtent); }

  @Generated
  public void setBaseExtent(BTypeSpec v) { set(baseExtent, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BSingleExtent.class);

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  /**
   * Create a single extent with the default baseExtent.
   */
  public BSingleExtent()
  {
  }

  /**
   * Create a default base extent with specified baseExtent.
   * Calling this constructor has the same effect as:
   * @code
   *   BSingleExtent extent = new BSingleExtent();
   *   extent.setBaseExtent(extentType.getTypeSpec());
   * @endcode
   */
  public BSingleExtent(Type extentType)
  {
    this(extentType.getTypeSpec());
  }


  /**
   * Create a default base extent with specified baseExtent.
   */
  public BSingleExtent(BTypeSpec baseExtent)
  {
    setBaseExtent(baseExtent);
  }

////////////////////////////////////////////////////////////////
// BTypedExtent
////////////////////////////////////////////////////////////////

  /**
   * Get an array of type to include in the query extent.
   */
  @Override
  public Type[] listTypes()
  {
    if (getBaseExtent() == BTypeSpec.DEFAULT)
    {
      return new Type[0];
    }
    
    return new Type[] { getBaseExtent().getResolvedType() };
  }

}
