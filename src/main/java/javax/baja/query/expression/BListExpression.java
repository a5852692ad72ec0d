package javax.baja.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BListExpression extends BExpression
{
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @return <code>BListExpression</code> type.
   */
  @Override
  @Generated
  public Type getType() { return TYPE; }
  /**
   * Type instance for <code>javax.baja.query.expression.BListExpression</code>.
   */
  @Generated
  public static final Type TYPE = Sys.loadType(BListExpression.class);

  public BListExpression add(BExpression expr) {
    add(null, expr);
    return this;
  }

  public BExpression[] getExpressions() {
    return getChildren(BExpression.class);
  }

  public boolean isEmpty()
  {
    return getExpressions().length == 0;
  }

  public boolean isChildLegal(BComponent child) {
    return child.getType().is(BExpression.TYPE);
  }
}
