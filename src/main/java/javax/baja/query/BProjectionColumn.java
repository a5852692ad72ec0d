package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * BProjectionColumn represents a single column in a query projection.
 * This could be a simple column reference like "a" or "View.point.a",
 * or it could be any arbitrary expression like "a + b", and it can
 * optionally contain a column alias like "a + b as sum".
 */
@NiagaraType
public abstract class BProjectionColumn
  extends BColumn
{
////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  /**
   * Default constructor.
   */
  public BProjectionColumn()
  {
  }

  /**
   * Create a column for the specified projection expression.
   */
  public BProjectionColumn(BExpression columnExpr)
  {
    super(columnExpr);
  }

////////////////////////////////////////////////////////////////
// Accessors
////////////////////////////////////////////////////////////////

  public abstract boolean hasAlias();
  public abstract String  getAlias();

  /**
   * Give the column the specified alias.
   */
  public abstract BProjectionColumn as(String alias);  

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BProjectionColumn.class);
}
