package javax.baja.query;

import com.tridium.expressions.IExpression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * BExpression is a parsed object expression.  Expressions
 * are used in query objects for projection, restriction, ordering,
 * grouping, and having clauses.
 */
@NiagaraType
public class BExpression
  extends BQueryNode
  implements IExpression
{
////////////////////////////////////////////////////////////////
// IExpression
////////////////////////////////////////////////////////////////

  public final BExpression newExprCopy() { return (BExpression)newCopy(); }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BExpression.class);

}
