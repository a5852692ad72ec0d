package javax.baja.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public abstract class BSimpleExpression extends BExpression
{
  /**
   * Get the simple value.
   */
  public abstract BSimple getSimpleValue();

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @return <code>BSimpleExpression</code> type.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }
  /**
   * Type instance for <code>javax.baja.query.expression.BSimpleExpression</code>.
   */
  @Generated
  public static final Type TYPE = Sys.loadType(BSimpleExpression.class);
}
