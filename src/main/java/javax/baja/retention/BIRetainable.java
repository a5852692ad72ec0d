package javax.baja.retention;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIRetainable is the interface implemented by objects that a retention policy can act on.
 */
@NiagaraType
public interface BIRetainable
  extends BInterface
{

/*+ ------------ BEGIN CODE - DO NOT MODIFY ------------ +*/
  @Generated
  Type TYPE = Sys.loadType(BIRetainable.class);

  public static final String RETAINABLE_TYPE_FACET = "retainableType";
  public static final String DOMAIN_TYPE_FACET     = "domainType";
/*+ ------------ END CODE ------------ +*/

  /**
   * Disposes of this retainable object.
   */
  public void dispose();
}
