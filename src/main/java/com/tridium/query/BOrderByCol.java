package com.tridium.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.query.BOrderByColumn;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOrderByCol is a reference implementation of the BOrderByColumn
 * query model object.
 *
 */
@NiagaraType
@NiagaraProperty(name = "ascending",type = "boolean",defaultValue = "true")
public class BOrderByCol
  extends BOrderByColumn
{
    public BOrderByCol() { }
    public BOrderByCol(BExpression expr) { add(null, expr); }

    public BOrderByColumn asc() { setAscending(true); return this; }
    public BOrderByColumn desc() { setAscending(false); return this; }
    public boolean isAscending() { return getAscending(); }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>ascending</code> property.
   * @see #getAscending
   * @see #setAscending
   */
  @Generated
  public static final Property ascending = newProperty(0, true, null);

  /**
   * Get the <code>ascending</code> property.
   * @see #ascending
   */
  @Generated
  public boolean getAscending() { return getBoolean(ascending); }

  /**
   * Set the <code>ascending</code> property.
   * @see #ascending
   */
  @Generated
  public void setAscending(boolean v) { setBoolean(ascending, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BOrderByCol.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
