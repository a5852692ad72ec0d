package javax.baja.alarm.ext.offnormal;

import java.util.Map;

import javax.baja.control.BNumericPoint;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A NumericChangeOfState Alarm Algorithm is an OffnormalAlgorithm that
 * filters on a numeric point's status value.  
 *
 */
@NiagaraType
  /* The values that are considered alarm values. */
@NiagaraProperty(
  name = "alarmValues",
  type = "BEnumRange",
  defaultValue = "BEnumRange.DEFAULT",
  facets = {
    @Facet(name = "BFacets.FIELD_EDITOR", value = "\"alarm:EnumAlarmRangeFE\""),
    @Facet(name = "BFacets.UX_FIELD_EDITOR", value = "\"alarm:EnumAlarmRangeEditor\"")
  }
)
public class BNumericChangeOfStateAlgorithm extends BTwoStateAlgorithm
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  // Property "alarmValues"

  /**
   * Slot for the <code>alarmValues</code> property.
   * The values that are considered alarm values.
   * @see #getAlarmValues
   * @see #setAlarmValues
   */
  @Generated
  public static final Property alarmValues = newProperty(0, BEnumRange.DEFAULT,
      BFacets.make(BFacets.make("fieldEditor", "alarm:EnumAlarmRangeFE"), BFacets.make("uxFieldEditor", "alarm:EnumAlarmRangeEditor")));

  /**
   * Get the <code>alarmValues</code> property.
   * The values that are considered alarm values.
   * @see #alarmValues
   */
  @Generated
  public BEnumRange getAlarmValues() { return (BEnumRange)get(alarmValues); }
  
  /**
   * Set the <code>alarmValues</code> property.
   * The values that are considered alarm values.
   * @see #alarmValues
   */
  @Generated
  public void setAlarmValues(BEnumRange v) { set(alarmValues, v, null); }

  //endregion Property "alarmValues"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  
  @Generated
  public static final Type TYPE = Sys.loadType(BNumericChangeOfStateAlgorithm.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  ////////////////////////////////////////////////////////////////
  // BComponent
  ////////////////////////////////////////////////////////////////

  @Override
  public boolean isGrandparentLegal(BComponent grandparent)
  {
    return grandparent instanceof BNumericPoint;
  }
  
////////////////////////////////////////////////////////////////
// Override Methods
////////////////////////////////////////////////////////////////

  @Override
  protected boolean isNormal(BStatusValue out)
  {
    int outValue = (int) ((BStatusNumeric)out).getValue();
    for (int ordinal : getAlarmValues().getOrdinals())
    {
      if (outValue == ordinal) return false;
    }
    
    return true;
  }

  @Override
  public void writeAlarmData(BStatusValue out, Map map)
  {
    map.put("status", BString.make(out.getStatus().toString(null)));
    map.put("numericValue", BInteger.make((int)((BStatusNumeric)out).getValue()));
  }

}
