package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * BColumn is the abstract base class for columns contained in
 * BGrouping, BProjection, and BOrdering query objects.  BColumn
 * encapsulates a single expression that represents the column
 * view of data for a SELECT, ORDER BY, or GROUP BY clause.
 */
@NiagaraType
public abstract class BColumn
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  /**
   * Default constructor.
   */
  public BColumn()
  {
  }

  /**
   * Create a column with the specified projection expression.
   */
  public BColumn(BExpression columnExpr)
  {
    add(null, columnExpr);
  }

////////////////////////////////////////////////////////////////
// CheckAdd
////////////////////////////////////////////////////////////////

  @Override
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    if (!isRunning())
    {
      return;
    }
    
    // first check type
    if (!value.getType().is(BExpression.TYPE))
    {
      throw new LocalizableRuntimeException("query", "checkAdd.typeError",
                                            new Object []{getType().toString(), 
                                                 BExpression.TYPE.toString(), 
                                                 value.getType().toString()});
    }
    
    // make sure not too many
    if (getChildren(BExpression.class).length != 0)
    {
      throw new LocalizableRuntimeException("query", "checkAdd.capacityError", 
                                            new Object []{getType().toString(), 1});
    }
    
    // check next
    super.checkAdd(name, value, flags, facets, cx);
  }

////////////////////////////////////////////////////////////////
// Accessors
////////////////////////////////////////////////////////////////

  /**
   * Get the expression for the column's definition.
   */
  public BExpression getColumnExpression()
  {
    BExpression[] c = getChildren(BExpression.class);
    if (c.length == 0) return null;
    return c[0];
  }

  /**
   * Set the expression for the column's definition, replacing
   * any existing one.
   */
  public void setColumnExpression(BExpression columnExpr)
  {
    BExpression e = getColumnExpression();
    if (e != null) remove(e);
    add(null, columnExpr);
  }
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BColumn.class);
}
