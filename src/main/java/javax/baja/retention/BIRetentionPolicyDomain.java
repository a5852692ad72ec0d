package javax.baja.retention;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.IterableCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIRetentionPolicyDomain is implemented by objects that can report the retainable
 * objects they house and govern.
 */
@NiagaraType
public interface BIRetentionPolicyDomain
  extends BInterface
{

/*+ ------------ BEGIN CODE - DO NOT MODIFY ------------ +*/
  @Generated
  Type TYPE = Sys.loadType(BIRetentionPolicyDomain.class);
/*+ ------------ END CODE ------------ +*/

  public IterableCursor<? extends BIRetainable> getRetainables();
}
