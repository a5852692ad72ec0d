package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOrdering models a query ORDER BY clause.
 * Sub nodes are the BOrderByColumn instances.
 */
@NiagaraType
public class BOrdering
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public BOrdering add(BOrderByColumn column)
  {
    add(null, column);
    return this;
  }

  public BOrderByColumn[] getOrderByColumns()
  {
    return getChildren(BOrderByColumn.class);
  }

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  public static BOrdering make(BOrderByColumn column)
  {
    return new BOrdering().add(column);
  }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BOrdering.class);
}
