package com.tridium.query.expression;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.query.expression.BFieldExpression;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Example serialized implementation of a BIExpression
 * of the field expression type.
 *
 */
@NiagaraType
@NiagaraProperty(name = "fieldPath", type = "String", defaultValue = "")
public class BField
  extends BFieldExpression
{
  public BField() {}
  public BField(String field) { setFieldPath(field); }
  public BField(String[] parts)
  {
    StringBuilder sb = new StringBuilder();
    for(int i=0; i<parts.length; ++i)
    {
      if(i > 0) sb.append('.');
      sb.append(parts[i].trim());
    }
    setFieldPath(sb.toString());
  }

  public String getField() { return getFieldPath().trim(); }
  public String[] getParts() { return TextUtil.splitAndTrim(getFieldPath(), '.'); }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>fieldPath</code> property.
   * @see #getFieldPath
   * @see #setFieldPath
   */
  @Generated
  public static final Property fieldPath = newProperty(0, "", null);

  /**
   * Get the <code>fieldPath</code> property.
   * @see #fieldPath
   */
  @Generated
  public String getFieldPath() { return getString(fieldPath); }

  /**
   * Set the <code>fieldPath</code> property.
   * @see #fieldPath
   */
  @Generated
  public void setFieldPath(String v) { setString(fieldPath, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BField.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
