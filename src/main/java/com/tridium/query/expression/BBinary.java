package com.tridium.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.query.expression.BBinaryExpression;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Example serialized implementation of a BIExpression
 * of the binary operator type.
 *
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(name = "left", type = "BExpression", defaultValue = "new BExpression()"),
  @NiagaraProperty(name = "operator", type = "String", defaultValue = ""),
  @NiagaraProperty(name = "right", type = "BExpression", defaultValue = "new BExpression()")
})
public class BBinary
  extends BBinaryExpression
{
  public BBinary() {}
  public BBinary(BExpression left, String op, BExpression right)
  {
    setLeft(left);
    setOperator(op);
    setRight(right);
  }

  public BExpression lhs() { return getLeft(); }
  public String op() { return getOperator().trim(); }
  public BExpression rhs() { return getRight(); }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>left</code> property.
   * @see #getLeft
   * @see #setLeft
   */
  @Generated
  public static final Property left = newProperty(0, new BExpression(), null);

  /**
   * Get the <code>left</code> property.
   * @see #left
   */
  @Generated
  public BExpression getLeft() { return (BExpression)get(left); }

  /**
   * Set the <code>left</code> property.
   * @see #left
   */
  @Generated
  public void setLeft(BExpression v) { set(left, v, null); }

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
   * Slot for the <code>right</code> property.
   * @see #getRight
   * @see #setRight
   */
  @Generated
  public static final Property right = newProperty(0, new BExpression(), null);

  /**
   * Get the <code>right</code> property.
   * @see #right
   */
  @Generated
  public BExpression getRight() { return (BExpression)get(right); }

  /**
   * Set the <code>right</code> property.
   * @see #right
   */
  @Generated
  public void setRight(BExpression v) { set(right, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BBinary.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
