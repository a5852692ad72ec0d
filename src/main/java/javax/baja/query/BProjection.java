package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BProjection models the SELECT clause of a query.  It has
 * a "distinct" flag which is set by distinct().
 * Sub nodes are the BProjectionColumn instances.
 */
@NiagaraType
@NiagaraProperty(
  name = "distinct",
  type = "boolean",
  defaultValue = "false"
)
public class BProjection
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  @Generated
  public static final Property distinct = newProperty(0, false, null);

  @Generated
  public boolean getDistinct() { return getBoolean(distinct); }

  @Generated
  public void setDistinct(boolean v) { setBoolean(distinct, v, null); }
 
////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public BProjection add(BProjectionColumn column)
  {
    add(null, column);
    return this;
  }

  public BProjectionColumn[] getProjectionColumns()
  {
    return getChildren(BProjectionColumn.class);
  }
  
  public boolean isDistinct()
  {
    return getDistinct();
  }
    
  public BProjection distinct()
  {
    setDistinct(true);
    return this;
  }
  
  public boolean isChildLegal(BComponent child)
  {
    return child.getType().is(BProjectionColumn.TYPE); 
  }
  
////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BProjection.class);
}
