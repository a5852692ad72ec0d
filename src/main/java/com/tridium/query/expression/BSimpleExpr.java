package com.tridium.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.expression.BSimpleExpression;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Example serialized implementation of a BIExpression
 * of the simple value type.
 *
 */
@NiagaraType
@NiagaraProperty(name = "simple", type = "BSimple", defaultValue = "BString.make(\"null\")")
public class BSimpleExpr
        extends BSimpleExpression {

    public BSimpleExpr() {
    }

    public BSimpleExpr(BSimple simple) {
        setSimple(simple);
    }

    public BSimple getSimpleValue() {
        return getSimple();
    }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //////////////////////////////////////////////////////////////////
  // Property "simple"
  //////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code simple} property.
   * @see #getSimple
   * @see #setSimple
   */
  @Generated
  public static final Property simple = newProperty(0, BString.make("null"), null);

  /**
   * Get the {@code simple} property.
   * @see #simple
   */
  @Generated
  public BSimple getSimple() { return (BSimple)get(simple); }

  /**
   * Set the {@code simple} property.
   * @see #simple
   */
  @Generated
  public void setSimple(BSimple v) { set(simple, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BSimpleExpr.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
