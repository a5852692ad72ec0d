package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * BPredicate encapsulates a restriction expression used to
 * prune a query extent to a particular subset of objects.
 */
@NiagaraType
public class BPredicate
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  /**
   * Default constructor.
   */
  public BPredicate()
  {
  }

  /**
   * Constructs from the predicate expression.
   */
  public BPredicate(BExpression predicateExpr)
  {
    if (predicateExpr != null) 
      add(null, predicateExpr);
  }

////////////////////////////////////////////////////////////////
// Accessors
////////////////////////////////////////////////////////////////

  /**
   * Returns the predicate expression.
   * @return BExpression
   */
  public BExpression getPredicateExpr()
  {
    // get the child predicate
    BExpression[] p = getChildren(BExpression.class);
    return (p.length == 0) ? null : p[0];
  }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BPredicate.class);
}
