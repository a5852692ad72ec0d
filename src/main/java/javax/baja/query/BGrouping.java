package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * BGrouping models a GROUP BY clause in a query.
 * Sub nodes are the BGroupByColumn instances.
 */
@NiagaraType
public class BGrouping
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public BGrouping add(BGroupByColumn column)
  {
    add(null, column);
    return this;
  }

  public BGroupByColumn[] getGroupByColumns()
  {
    return getChildren(BGroupByColumn.class);
  }

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  public static BGrouping make(BGroupByColumn column)
  {
    return new BGrouping().add(column);
  }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BGrouping.class);
}
