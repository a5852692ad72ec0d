package javax.baja.alarm.ext.offnormal;

import java.util.Map;

import javax.baja.control.BBooleanPoint;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A Boolean Change of State Alarm Algorithm is a simple alarm algorithm that
 * filters on a boolean point's status value. 
 *
 */
@NiagaraType
  /* Determines in which direction the change of state alarm should occur. */
@NiagaraProperty(
  name = "alarmValue",
  type = "boolean",
  defaultValue = "true")
public class BBooleanChangeOfStateAlgorithm extends BTwoStateAlgorithm
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  // Property "alarmValue"

  /**
   * Slot for the <code>alarmValue</code> property.
   * Determines in which direction the change of state alarm should occur.
   * @see #getAlarmValue
   * @see #setAlarmValue
   */
  @Generated
  public static final Property alarmValue = newProperty(0, true, null);

  /**
   * Get the <code>alarmValue</code> property.
   * Determines in which direction the change of state alarm should occur.
   * @see #alarmValue
   */
  @Generated
  public boolean getAlarmValue() { return getBoolean(alarmValue); }
  
  /**
   * Set the <code>alarmValue</code> property.
   * Determines in which direction the change of state alarm should occur.
   * @see #alarmValue
   */
  @Generated
  public void setAlarmValue(boolean v) { setBoolean(alarmValue, v, null); }

  //endregion Property "alarmValue"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  
  @Generated
  public static final Type TYPE = Sys.loadType(BBooleanChangeOfStateAlgorithm.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public boolean isGrandparentLegal(BComponent grandparent)
  {
    return grandparent instanceof BBooleanPoint;
  }

  @Override
  public BFacets getSlotFacets(Slot slot)
  {

    if (slot == alarmValue)
    {
      return getPointFacets();
    }

    return super.getSlotFacets(slot);
  }
  
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////    

  @Override
  public void changed(Property p, Context c)
  {
    super.changed(p, c);
    if (!isRunning()) return;
    executePoint();
  }
  
////////////////////////////////////////////////////////////////
// Override Methods
////////////////////////////////////////////////////////////////
  
  @Override
  protected boolean isNormal(BStatusValue out)
  {
    BStatusBoolean bp = (BStatusBoolean)out;
    if (bp.getStatus().isNull())
      return true;
    return bp.getValue() != getAlarmValue();
  }

  @Override
  public void writeAlarmData(BStatusValue out, Map map)
  {
    map.put("status", BString.make(out.getStatus().toString(null)));
    map.put("numericValue", BInteger.make(((BStatusBoolean)out).getEnum().getOrdinal()));
  }

}
