package javax.baja.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BBinaryExpression extends BExpression
{
  /**
   * Get the left-hand side expression.
   */
  public abstract BExpression lhs();

  /**
   * Get the right-hand side expression.
   */
  public abstract BExpression rhs();

  /**
   * Get the operator.
   */
  public abstract String op();

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @return <code>BBinaryExpression</code> type.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }
  /**
   * Type instance for <code>javax.baja.query.expression.BBinaryExpression</code>.
   */
  @Generated
  public static final Type TYPE = Sys.loadType(BBinaryExpression.class);
}
