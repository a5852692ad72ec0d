package javax.baja.retention;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * {@link BILastModifiedRetainable} is a BIRetainable that reports a last modified timestamp
 * through its BAbsTime getLastModified() method.
 */
@NiagaraType
public interface BILastModifiedRetainable
  extends BIRetainable
{

/*+ ------------ BEGIN CODE - DO NOT MODIFY ------------ +*/
  @Generated
  Type TYPE = Sys.loadType(BILastModifiedRetainable.class);
/*+ ------------ END CODE ------------ +*/

  /**
   * The method for retrieving the Last Modified timestamp for any implementer of
   * BILastModifiedRetainable.
   *
   * @return the last modified timestamp
   */
  public BAbsTime getLastModified();
}
