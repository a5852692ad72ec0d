package com.tridium.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.query.expression.BFunctionExpression;
import javax.baja.query.expression.BListExpression;
import javax.baja.sys.BDouble;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Example serialized implementation of a BIExpression
 * of the function type.
 *
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(name = "function", type = "String", defaultValue="COUNT"),
  @NiagaraProperty(name = "parameterList", type = "BListExpression", defaultValue="new BListExpression()"),
  @NiagaraProperty(name = "distinct", type = "boolean", defaultValue="false"),
  @NiagaraProperty(name = "returnType", type = "BTypeSpec",
    defaultValue="BDouble.TYPE.getTypeSpec()", flags = 5)
})
public class BFunction
  extends BFunctionExpression
{
  public BFunction() {}
  public BFunction(String functionName, BExpression[] params)
  {
    setFunction(functionName);
    for(int i=0; i<params.length; ++i)
      getParameterList().add(params[i]);
  }
  public BFunction(String functionName, BTypeSpec exprType, BExpression[] params)
  {
    setFunction(functionName);
    setReturnType(exprType);
    for(int i=0; i<params.length; ++i)
      getParameterList().add(params[i]);
  }

  public String getFunctionName() { return getFunction(); }
  public BExpression[] getParameters() { return getParameterList().getExpressions(); }
  public Type getFunctionType() { return getReturnType().getResolvedType(); }
  public boolean isDistinct() { return getDistinct(); }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>function</code> property.
   * @see #getFunction
   * @see #setFunction
   */
  @Generated
  public static final Property function = newProperty(0, "COUNT", null);

  /**
   * Get the <code>function</code> property.
   * @see #function
   */
  @Generated
  public String getFunction() { return getString(function); }

  /**
   * Set the <code>function</code> property.
   * @see #function
   */
  @Generated
  public void setFunction(String v) { setString(function, v, null); }

  /**
   * Slot for the <code>parameterList</code> property.
   * @see #getParameterList
   * @see #setParameterList
   */
  @Generated
  public static final Property parameterList = newProperty(0, new BListExpression(), null);

  /**
   * Get the <code>parameterList</code> property.
   * @see #parameterList
   */
  @Generated
  public BListExpression getParameterList() { return (BListExpression)get(parameterList); }

  /**
   * Set the <code>parameterList</code> property.
   * @see #parameterList
   */
  @Generated
  public void setParameterList(BListExpression v) { set(parameterList, v, null); }

  /**
   * Slot for the <code>distinct</code> property.
   * @see #getDistinct
   * @see #setDistinct
   */
  @Generated
  public static final Property distinct = newProperty(0, false, null);

  /**
   * Get the <code>distinct</code> property.
   * @see #distinct
   */
  @Generated
  public boolean getDistinct() { return getBoolean(distinct); }

  /**
   * Set the <code>distinct</code> property.
   * @see #distinct
   */
  @Override
  @Generated
  public void setDistinct(boolean v) { setBoolean(distinct, v, null); }

  /**
   * Slot for the <code>returnType</code> property.
   * @see #getReturnType
   * @see #setReturnType
   */
  @Generated
  public static final Property returnType = newProperty(5, BDouble.TYPE.getTypeSpec(), null);

  /**
   * Get the <code>returnType</code> property.
   * @see #returnType
   */
  @Generated
  public BTypeSpec getReturnType() { return (BTypeSpec)get(returnType); }

  /**
   * Set the <code>returnType</code> property.
   * @see #returnType
   */
  @Generated
  public void setReturnType(BTypeSpec v) { set(returnType, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BFunction.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
