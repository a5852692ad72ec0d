package javax.baja.retention;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BISimpleRetentionPolicy defines a retention policy that acts on a single BIRetainable object.
 */

@NiagaraType
public interface BISimpleRetentionPolicy
  extends BInterface
{

/*+ ------------ BEGIN CODE - DO NOT MODIFY ------------ +*/
  @Generated
  Type TYPE = Sys.loadType(BISimpleRetentionPolicy.class);
/*+ ------------ END CODE ------------ +*/

  public void executePolicy(BIRetainable retainable);

  /**
   * Returns an array of Types representing applicable retainable types for this policy.
   *
   * @return the applicable retainable types
   */
  public Type[] getApplicableRetainableTypes();
}
