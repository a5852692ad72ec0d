package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * BGroupByColumn represents a single expression in a query
 * GROUP BY clause.
 */
@NiagaraType
public class BGroupByColumn
  extends BColumn
{
////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  /**
   * Default constructor.
   */
  public BGroupByColumn()
  {
  }

  /**
   * Create a group by column for the specified expression.
   */
  public BGroupByColumn(BExpression columnExpr)
  {
    super(columnExpr);
  }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BGroupByColumn.class);

}
