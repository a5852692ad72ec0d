package com.tridium.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.query.BProjectionColumn;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BProjCol is a reference implementation of the BProjectionColumn
 * query model object.
 *
 */
@NiagaraType
@NiagaraProperty(name = "alias", type = "String", defaultValue = "")
public class BProjCol
  extends BProjectionColumn
{
    public BProjCol() {}
    public BProjCol(BExpression expr) { super(expr); }

    public BProjectionColumn as(String alias) { setAlias(alias == null? "" : alias); return this; }
    public boolean hasAlias() { return !getAlias().equals(""); }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>alias</code> property.
   * @see #getAlias
   * @see #setAlias
   */
  @Generated
  public static final Property alias = newProperty(0, "", null);

  /**
   * Get the <code>alias</code> property.
   * @see #alias
   */
  @Generated
  public String getAlias() { return getString(alias); }

  /**
   * Set the <code>alias</code> property.
   * @see #alias
   */
  @Generated
  public void setAlias(String v) { setString(alias, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BProjCol.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
