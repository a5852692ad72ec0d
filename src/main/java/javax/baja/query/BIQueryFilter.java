package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIQueryFilter marks an object as a baja query filter.
 */
@NiagaraType
public interface BIQueryFilter 
  extends BInterface
{
  /**
   * Initialize the filter.
   */
  public void init(BObject obj);
  
  /**
   * Get the filtered expression.
   */
  public BExpression getExpression(BExpression extentExpr);

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////
  
  @Generated
  public static final Type TYPE = Sys.loadType(BIQueryFilter.class);

}
