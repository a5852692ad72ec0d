package javax.baja.alarm.ext.offnormal;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.baja.alarm.ext.fault.BTwoStateFaultAlgorithm;
import javax.baja.control.BStringPoint;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *   Match a BStringPoint against an expression rather than a value set
 */
@NiagaraType
@NiagaraProperties
({
  @NiagaraProperty(
    name = "expression",
    type = "String",
    defaultValue = ".*"
  ),
  @NiagaraProperty(
    name = "normalOnMatch",
    type = "boolean",
    defaultValue = "true"
  ),
  @NiagaraProperty
  (
    name = "caseSensitive",
    type = "boolean",
    defaultValue = "true"
  )
})
public class BStringChangeOfStateFaultAlgorithm
  extends BTwoStateFaultAlgorithm
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
  ////////////////////////////////////////////////////////////////
  // expression
  ////////////////////////////////////////////////////////////////

  /** Slot for the {@code expression} property. */
  @Generated
  public static final Property expression = newProperty(0, ".*", null);
  @Generated
  public String getExpression() { return getString(expression); }
  @Generated
  public void setExpression(String v) { setString(expression, v, null); }

  ////////////////////////////////////////////////////////////////
  // normalOnMatch
  ////////////////////////////////////////////////////////////////

  /** Slot for the {@code normalOnMatch} property. */
  @Generated
  public static final Property normalOnMatch = newProperty(0, true, null);
  @Generated
  public boolean getNormalOnMatch() { return getBoolean(normalOnMatch); }
  @Generated
  public void setNormalOnMatch(boolean v) { setBoolean(normalOnMatch, v, null); }

  ////////////////////////////////////////////////////////////////
  // caseSensitive
  ////////////////////////////////////////////////////////////////

  /** Slot for the {@code caseSensitive} property. */
  @Generated
  public static final Property caseSensitive = newProperty(0, true, null);
  @Generated
  public boolean getCaseSensitive() { return getBoolean(caseSensitive); }
  @Generated
  public void setCaseSensitive(boolean v) { setBoolean(caseSensitive, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BStringChangeOfStateFaultAlgorithm.class);
//@formatter:on
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  // only string points may host this algorithm
    public boolean isGrandparentLegal(BComponent grandparent)
    {
      return (grandparent instanceof BStringPoint);
    }

  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);
    
    if (!isRunning())
    {
      return;
    }
  
    if (prop.equals(expression) || prop.equals(caseSensitive))
    {
      init();
    }
    
    executePoint();
  }
  
  public void started()
  {
    init();
    super.started();
  }
  
  
  private void init()
  {
    try
    {
        int flags = Pattern.DOTALL;
        if (!getCaseSensitive()) flags |= Pattern.CASE_INSENSITIVE;
        
      pattern = Pattern.compile(getExpression(), flags);
    }
    catch (PatternSyntaxException e)
    {
      log.log(Level.SEVERE, "Invalid Expression: " + getExpression(), e);
      pattern = null;
    }
  
  }
  
  protected boolean isNormal(BStatusValue out)
  {
    BStatusString v = (BStatusString)out;
  
      if (v.getStatus().isNull() || (pattern == null)) return true;
  
    Matcher m = pattern.matcher(v.getValue());
    boolean found = m.find();
  
    return getNormalOnMatch() ? found : !found;
  }
  
  public void writeAlarmData(BStatusValue out, Map map)
  {
    map.put("status", BString.make(out.getStatus().toString(null)));
  }
  
  
  protected static Logger log = Logger.getLogger("control");
  
  private Pattern pattern;
}
