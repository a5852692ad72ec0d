package javax.baja.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BFieldExpression extends BExpression
{
  /**
   * Get the field name.
   */
  public abstract String getField();

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @return <code>BFieldExpression</code> type.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }
  /**
   * Type instance for <code>javax.baja.query.expression.BFieldExpression</code>.
   */
  @Generated
  public static final Type TYPE = Sys.loadType(BFieldExpression.class);
}
