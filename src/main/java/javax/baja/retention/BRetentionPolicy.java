package javax.baja.retention;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRetentionPolicy decides which retainables of a domain are kept.
 */
@NiagaraType
public abstract class BRetentionPolicy
  extends BStruct
  implements BIDomainRetentionPolicy
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BRetentionPolicy.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public Type[] getApplicableDomainTypes()
  {
    return new Type[] { BIRetentionPolicyDomain.TYPE };
  }
}
