package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTypedExtent is an extent made of the instances of a list of types.
 */
@NiagaraType
public abstract class BTypedExtent
  extends BExtent
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTypedExtent.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BTypedExtent()
  {
  }

  /**
   * The types whose instances make up the extent.
   */
  public abstract Type[] listTypes();

  /**
   * The type specs (module:Name) of the extent's types; empty for a base extent.
   */
  @Override
  public String[] list()
  {
    Type[] types = listTypes();
    String[] specs = new String[types.length];
    for (int i = 0; i < types.length; ++i)
      specs[i] = types[i].getTypeSpec().toString();
    return specs;
  }
}
