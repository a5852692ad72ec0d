package com.tridium.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.query.expression.BUnaryExpression;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Example serialized implementation of a BIExpression
 * of the unary operator type.
 *
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(name = "operator", type = "String", defaultValue = ""),
  @NiagaraProperty(name = "operand", type = "BExpression", defaultValue = "new BExpression()"),
  @NiagaraProperty(name = "postfix", type = "boolean", defaultValue = "false")
})
public class BUnary
  extends BUnaryExpression
{
  public BUnary() {}
  public BUnary(String op, BExpression operand) { this(op, operand, false); }
  public BUnary(String op, BExpression operand, boolean isPostfix)
  {
    setOperator(op);
    setOperand(operand);
    setPostfix(isPostfix);
  }

  public String op() { return getOperator(); }
  public BExpression operand() { return getOperand(); }
  public boolean isPostfix() { return getPostfix(); }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>operator</code> property.
   * @see #getOperator
   * @see #setOperator
   */
  @Generated
  public static final Property operator = newProperty(0, "", null);

  /**
   * Get the <code>operator</code> property.
   * @see #operator
   */
  @Generated
  public String getOperator() { return getString(operator); }

  /**
   * Set the <code>operator</code> property.
   * @see #operator
   */
  @Generated
  public void setOperator(String v) { setString(operator, v, null); }

  /**
   * Slot for the <code>operand</code> property.
   * @see #getOperand
   * @see #setOperand
   */
  @Generated
  public static final Property operand = newProperty(0, new BExpression(), null);

  /**
   * Get the <code>operand</code> property.
   * @see #operand
   */
  @Generated
  public BExpression getOperand() { return (BExpression)get(operand); }

  /**
   * Set the <code>operand</code> property.
   * @see #operand
   */
  @Generated
  public void setOperand(BExpression v) { set(operand, v, null); }

  /**
   * Slot for the <code>postfix</code> property.
   * @see #getPostfix
   * @see #setPostfix
   */
  @Generated
  public static final Property postfix = newProperty(0, false, null);

  /**
   * Get the <code>postfix</code> property.
   * @see #postfix
   */
  @Generated
  public boolean getPostfix() { return getBoolean(postfix); }

  /**
   * Set the <code>postfix</code> property.
   * @see #postfix
   */
  @Generated
  public void setPostfix(boolean v) { setBoolean(postfix, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BUnary.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
