package javax.baja.retention;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIDomainRetentionPolicy defines a retention policy that acts on a whole
 * BIRetentionPolicyDomain rather than on a single object.
 * <p>
 * If one wishes to act on an individual object within a domain use a BISimpleRetentionPolicy.
 */

@NiagaraType
public interface BIDomainRetentionPolicy
  extends BInterface
{

/*+ ------------ BEGIN CODE - DO NOT MODIFY ------------ +*/
  @Generated
  Type TYPE = Sys.loadType(BIDomainRetentionPolicy.class);
/*+ ------------ END CODE ------------ +*/
  /**
   * This is the method where one will define the actions of the policy.
   *
   * @param domain the domain the policy is applied to
   */
  public void executePolicy(BIRetentionPolicyDomain domain);

  /**
   * Returns an array of Types representing applicable domains for this policy.
   *
   * @return the applicable domain types
   */
  public Type[] getApplicableDomainTypes();
}
