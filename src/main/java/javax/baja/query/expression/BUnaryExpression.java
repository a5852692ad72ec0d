package javax.baja.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BUnaryExpression extends BExpression
{
  /**
   * Get the operand.
   */
  public abstract BExpression operand();

  /**
   * Get the operator.
   */
  public abstract String op();

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @return <code>BUnaryExpression</code> type.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }
  /**
   * Type instance for <code>javax.baja.query.expression.BUnaryExpression</code>.
   */
  @Generated
  public static final Type TYPE = Sys.loadType(BUnaryExpression.class);

  public boolean isPostfix() { return false; }
}
