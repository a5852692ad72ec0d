package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHaving models a query HAVING clause.
 * The sub node is the having expression.
 */
@NiagaraType
public class BHaving
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  /**
   * Default constructor.
   */
  public BHaving()
  {
  }

  /**
   * Create a having clause with the specified having expression.
   */
  public BHaving(BExpression havingExpr)
  {
    if (havingExpr != null) add(null, havingExpr);
  }

////////////////////////////////////////////////////////////////
// Accessors
////////////////////////////////////////////////////////////////

  public BExpression getHavingExpr()
  {
    BExpression[] h = getChildren(BExpression.class);
    return h.length == 0 ? null : h[0];
  }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BHaving.class);
}
