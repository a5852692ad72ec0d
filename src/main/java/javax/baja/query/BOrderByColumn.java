package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOrderByColumn represents a single expression in a query
 * ORDER BY clause.
 */
@NiagaraType
public abstract class BOrderByColumn
  extends BColumn
{
  public abstract BOrderByColumn asc();
  public abstract BOrderByColumn desc();
  public abstract boolean isAscending();

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BOrderByColumn.class);

}
