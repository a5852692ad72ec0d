package javax.baja.alarm.ext.offnormal;

import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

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
 * BStringChangeOfStateAlgorithm is a regex expression matcher.
 *
 */
@NiagaraType
@NiagaraProperties
({
   @NiagaraProperty
   (
      name = "expression",
      type = "String",
      defaultValue = ".*"
   ),
   @NiagaraProperty
   (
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
public class BStringChangeOfStateAlgorithm
   extends BTwoStateAlgorithm
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "expression"

  /**
   * Slot for the {@code expression} property.
   * @see #getExpression
   * @see #setExpression
   */
  @Generated
  public static final Property expression = newProperty(0, ".*", null);

  /**
   * Get the {@code expression} property.
   * @see #expression
   */
  @Generated
  public String getExpression() { return getString(expression); }

  /**
   * Set the {@code expression} property.
   * @see #expression
   */
  @Generated
  public void setExpression(String v) { setString(expression, v, null); }

  //endregion Property "expression"

  //region Property "normalOnMatch"

  /**
   * Slot for the {@code normalOnMatch} property.
   * @see #getNormalOnMatch
   * @see #setNormalOnMatch
   */
  @Generated
  public static final Property normalOnMatch = newProperty(0, true, null);

  /**
   * Get the {@code normalOnMatch} property.
   * @see #normalOnMatch
   */
  @Generated
  public boolean getNormalOnMatch() { return getBoolean(normalOnMatch); }

  /**
   * Set the {@code normalOnMatch} property.
   * @see #normalOnMatch
   */
  @Generated
  public void setNormalOnMatch(boolean v) { setBoolean(normalOnMatch, v, null); }

  //endregion Property "normalOnMatch"

  //region Property "caseSensitive"

  /**
   * Slot for the {@code caseSensitive} property.
   * @see #getCaseSensitive
   * @see #setCaseSensitive
   */
  @Generated
  public static final Property caseSensitive = newProperty(0, true, null);

  /**
   * Get the {@code caseSensitive} property.
   * @see #caseSensitive
   */
  @Generated
  public boolean getCaseSensitive() { return getBoolean(caseSensitive); }

  /**
   * Set the {@code caseSensitive} property.
   * @see #caseSensitive
   */
  @Generated
  public void setCaseSensitive(boolean v) { setBoolean(caseSensitive, v, null); }

  //endregion Property "caseSensitive"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BStringChangeOfStateAlgorithm.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public boolean isGrandparentLegal(BComponent grandparent)
  {
    return grandparent instanceof BStringPoint;
  }

////////////////////////////////////////////////////////////////
// Regex
////////////////////////////////////////////////////////////////

  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);
    if (!isRunning()) return;

    if (prop.equals(expression) || prop.equals(caseSensitive))
      init();
    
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
      if (!getCaseSensitive()) flags = flags | Pattern.CASE_INSENSITIVE;
      pattern = Pattern.compile(getExpression(), flags);
    }
    catch (PatternSyntaxException e)
    {
      log.log(Level.SEVERE, "Invalid expression: " + getExpression(), e);
      pattern = null;
    }
  }

  protected boolean isNormal(BStatusValue out)
  {
    BStatusString str = (BStatusString)out;
    if (str.getStatus().isNull() || pattern == null) return true;
    Matcher matcher = pattern.matcher(str.getValue());
    boolean found = matcher.find();
    return getNormalOnMatch() ? found : !found;
  }

  public void writeAlarmData(BStatusValue out, Map map)
  {
    map.put("status", BString.make(out.getStatus().toString(null)));
  }

  private Pattern pattern;

}
