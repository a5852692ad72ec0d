package javax.baja.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BFunctionExpression extends BExpression
{
  /**
   * Get the function name.
   */
  public abstract String getFunctionName();

  /**
   * Get whether the function applies to distinct values only.
   */
  public abstract boolean isDistinct();

  /**
   * Set whether the function applies to distinct values only.
   */
  public abstract void setDistinct(boolean v);

  /**
   * Get the function parameters.
   */
  public abstract BExpression[] getParameters();

  /**
   * Get the function type.
   */
  public abstract Type getFunctionType();

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @return <code>BFunctionExpression</code> type.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }
  /**
   * Type instance for <code>javax.baja.query.expression.BFunctionExpression</code>.
   */
  @Generated
  public static final Type TYPE = Sys.loadType(BFunctionExpression.class);

  /**
   * Mark this function as distinct and return it for chaining.
   */
  public final BFunctionExpression distinct()
  {
    setDistinct(true);
    return this;
  }
}
