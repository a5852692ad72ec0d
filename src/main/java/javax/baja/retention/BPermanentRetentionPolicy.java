package javax.baja.retention;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPermanentRetentionPolicy keeps every retainable: it disposes nothing.
 */
@NiagaraType
public class BPermanentRetentionPolicy
  extends BRetentionPolicy
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BPermanentRetentionPolicy.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BPermanentRetentionPolicy()
  {
  }

  @Override
  public void executePolicy(BIRetentionPolicyDomain domain)
  {
  }
}
