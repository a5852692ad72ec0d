package javax.baja.alarm.ext.offnormal;

import java.util.Map;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.alarm.ext.BAlarmState;
import javax.baja.alarm.ext.BLimitEnable;
import javax.baja.alarm.ext.BOffnormalAlgorithm;
import javax.baja.control.BNumericPoint;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.NotRunningException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BFormat;

/**
 * BOutOfRangeAlgorithm generates alarms when the source data violates
 * limits. Analog alarm source extensions control limit checking through this class. 
 */
@NiagaraType
@NiagaraProperties
({
   @NiagaraProperty
   (
      name = "highLimit",
      type = "double",
      defaultValue = "0"
   ),
   @NiagaraProperty
   (
      name = "lowLimit",
      type = "double",
      defaultValue = "0"
   ),
   @NiagaraProperty
   (
      name = "deadband",
      type = "double",
      facets = @Facet("BFacets.make(BFacets.MIN, BFloat.make(0))"),
      defaultValue = "0"
   ),
   @NiagaraProperty
   (
      name = "highLimitText",
      type = "BFormat",
      defaultValue = "BFormat.DEFAULT",
      facets = @Facet("BFacets.make(BFacets.MULTI_LINE, BBoolean.TRUE)")
   ),
   @NiagaraProperty
   (
      name = "lowLimitText",
      type = "BFormat",
      defaultValue = "BFormat.DEFAULT",
      facets = @Facet("BFacets.make(BFacets.MULTI_LINE, BBoolean.TRUE)")
   ),
   @NiagaraProperty
   (
      name = "limitEnable",
      type = "BLimitEnable",
      defaultValue = "new BLimitEnable()"
   )
})
public class BOutOfRangeAlgorithm
   extends BOffnormalAlgorithm
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "highLimit"

  /**
   * Slot for the {@code highLimit} property.
   * @see #getHighLimit
   * @see #setHighLimit
   */
  @Generated
  public static final Property highLimit = newProperty(0, 0, null);

  /**
   * Get the {@code highLimit} property.
   * @see #highLimit
   */
  @Generated
  public double getHighLimit() { return getDouble(highLimit); }

  /**
   * Set the {@code highLimit} property.
   * @see #highLimit
   */
  @Generated
  public void setHighLimit(double v) { setDouble(highLimit, v, null); }

  //endregion Property "highLimit"

  //region Property "lowLimit"

  /**
   * Slot for the {@code lowLimit} property.
   * @see #getLowLimit
   * @see #setLowLimit
   */
  @Generated
  public static final Property lowLimit = newProperty(0, 0, null);

  /**
   * Get the {@code lowLimit} property.
   * @see #lowLimit
   */
  @Generated
  public double getLowLimit() { return getDouble(lowLimit); }

  /**
   * Set the {@code lowLimit} property.
   * @see #lowLimit
   */
  @Generated
  public void setLowLimit(double v) { setDouble(lowLimit, v, null); }

  //endregion Property "lowLimit"

  //region Property "deadband"

  /**
   * Slot for the {@code deadband} property.
   * @see #getDeadband
   * @see #setDeadband
   */
  @Generated
  public static final Property deadband = newProperty(0, 0, BFacets.make("min", BFloat.make(0.0F)));

  /**
   * Get the {@code deadband} property.
   * @see #deadband
   */
  @Generated
  public double getDeadband() { return getDouble(deadband); }

  /**
   * Set the {@code deadband} property.
   * @see #deadband
   */
  @Generated
  public void setDeadband(double v) { setDouble(deadband, v, null); }

  //endregion Property "deadband"

  //region Property "highLimitText"

  /**
   * Slot for the {@code highLimitText} property.
   * @see #getHighLimitText
   * @see #setHighLimitText
   */
  @Generated
  public static final Property highLimitText = newProperty(0, BFormat.DEFAULT, BFacets.make("multiLine", BBoolean.TRUE));

  /**
   * Get the {@code highLimitText} property.
   * @see #highLimitText
   */
  @Generated
  public BFormat getHighLimitText() { return (BFormat)get(highLimitText); }

  /**
   * Set the {@code highLimitText} property.
   * @see #highLimitText
   */
  @Generated
  public void setHighLimitText(BFormat v) { set(highLimitText, v, null); }

  //endregion Property "highLimitText"

  //region Property "lowLimitText"

  /**
   * Slot for the {@code lowLimitText} property.
   * @see #getLowLimitText
   * @see #setLowLimitText
   */
  @Generated
  public static final Property lowLimitText = newProperty(0, BFormat.DEFAULT, BFacets.make("multiLine", BBoolean.TRUE));

  /**
   * Get the {@code lowLimitText} property.
   * @see #lowLimitText
   */
  @Generated
  public BFormat getLowLimitText() { return (BFormat)get(lowLimitText); }

  /**
   * Set the {@code lowLimitText} property.
   * @see #lowLimitText
   */
  @Generated
  public void setLowLimitText(BFormat v) { set(lowLimitText, v, null); }

  //endregion Property "lowLimitText"

  //region Property "limitEnable"

  /**
   * Slot for the {@code limitEnable} property.
   * @see #getLimitEnable
   * @see #setLimitEnable
   */
  @Generated
  public static final Property limitEnable = newProperty(0, new BLimitEnable(), null);

  /**
   * Get the {@code limitEnable} property.
   * @see #limitEnable
   */
  @Generated
  public BLimitEnable getLimitEnable() { return (BLimitEnable)get(limitEnable); }

  /**
   * Set the {@code limitEnable} property.
   * @see #limitEnable
   */
  @Generated
  public void setLimitEnable(BLimitEnable v) { set(limitEnable, v, null); }

  //endregion Property "limitEnable"

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BOutOfRangeAlgorithm.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  private boolean isHighLimitEnabled() { return getLimitEnable().isHighLimitEnabled(); }
  private boolean isLowLimitEnabled() { return getLimitEnable().isLowLimitEnabled(); }
  
  public void started()
  {
    BAlarmState currentState = ((BAlarmSourceExt)getParent()).getAlarmState();
    
    if (currentState == BAlarmState.highLimit)
      current = new HighAlarmState();
      
    if (currentState == BAlarmState.lowLimit)
      current = new LowAlarmState();
  }

  /**
   * Check if this algorithm can be added to a parent point.
   */
  public boolean isGrandparentLegal(BComponent grandparent)
  {
    return grandparent instanceof BNumericPoint;
  }

  public BFacets getSlotFacets(Slot slot)
  {
    if (slot == highLimit || slot==lowLimit)
    { 
      return getPointFacets();
    }
    else if (slot == deadband)
    {
      BFacets facets = getPointFacets();
      BUnit u = (BUnit)facets.getFacet("units");
      if (u != null) facets = BFacets.make(facets, "units", u.getDifferentialUnit());

      return BFacets.make(facets, super.getSlotFacets(deadband));
    }
    return super.getSlotFacets(slot);
  }

  public BAlarmState checkAlarms(BStatusValue out,
                                 long toAlarmTimeDelay,
                                 long toNormalTimeDelay)
  {
    BStatusNumeric num = (BStatusNumeric)out;
    if (num.getStatus().isNull())
    {
      if (current instanceof NormalState)
        return null;
      
      if (toNormalTimeDelay > 0 && current instanceof HighAlarmState)
        current = new ValidateReturnFromHighState(toNormalTimeDelay);
      else if (toNormalTimeDelay > 0 && current instanceof LowAlarmState)
        current = new ValidateReturnFromLowState(toNormalTimeDelay);
      else
      {
        current = new NormalState();
        return BAlarmState.normal;
      }
      return null;
    }

    return evaluate(num.getValue(), toAlarmTimeDelay, toNormalTimeDelay);
  }
  
  private BAlarmState evaluate(double presentValue,
                               long toAlarmTimeDelay, 
                               long toNormalTimeDelay)
  {
    // get the underlying state, in case this object is freshly constructed
    BAlarmSourceExt parent = (BAlarmSourceExt)getParent();
    
    if (parent==null)
      throw new NotRunningException("OutOfRangeAlgorithm has no parent AlarmSourceExt");
    
    BAlarmState currentState = parent.getAlarmState();
    if (!(current instanceof ValidationState))
    {
      if (currentState == BAlarmState.highLimit)
        current = new HighAlarmState();
      else
      if (currentState == BAlarmState.lowLimit)
        current = new LowAlarmState();
      else
        current = new NormalState();
    }
    
    return current.evaluate(presentValue, toAlarmTimeDelay, toNormalTimeDelay);
  }

  public void writeAlarmData(BStatusValue out, Map map)
  {
    BFacets f = getPointFacets();
    map.put("status", BString.make(out.getStatus().toString(null)));
    map.put("deadband", BString.make(BDouble.toString(getDeadband(), f)));
    if (current instanceof HighAlarmState)
    {
      if (!getHighLimitText().equals(BFormat.DEFAULT))
        map.put("msgText", BString.make(getHighLimitText().getFormat()));
      map.put("highLimit", BString.make(BDouble.toString(getHighLimit(), f)));
      if (isLowLimitEnabled())
        map.put("lowLimit", BString.make(BDouble.toString(getLowLimit(), f)));
  
    }
    else
    if (current instanceof LowAlarmState)
    {
      if (!getLowLimitText().equals(BFormat.DEFAULT))
        map.put("msgText", BString.make(getLowLimitText().getFormat()));
      if (isHighLimitEnabled())
        map.put("highLimit", BString.make(BDouble.toString(getHighLimit(), f)));
      map.put("lowLimit", BString.make(BDouble.toString(getLowLimit(), f)));
    }
  }

  //////////////////////////////////////////////////////////////////////////
  // Changed
  //////////////////////////////////////////////////////////////////////////

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (!isRunning()) return;
    executePoint();
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Implementation
  //////////////////////////////////////////////////////////////////////////

  void transition(OutOfRangeState step)
  {
    this.current = step;
  }

  
  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////

  private abstract class OutOfRangeState
  {
    public OutOfRangeState()
    {
      cancelTimer();
    }
    
    public abstract String tag();
    
    public abstract BAlarmState evaluate(double presentValue,
                                         long toAlarmTimeDelay, 
                                         long toNormalTimeDelay);
  }

  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////

  private abstract class ValidationState
    extends OutOfRangeState
  {
  }

  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////
  
  private class NormalState
    extends OutOfRangeState
  {
    public NormalState()
    {
    }
    
    public String tag() { return "Normal"; }
    
    public BAlarmState evaluate(double presentValue,
                                long toAlarmTimeDelay, 
                                long toNormalTimeDelay)
    {
      if (presentValue < getLowLimit() && isLowLimitEnabled())
      {
        if (toAlarmTimeDelay == 0)
        {
          transition(new LowAlarmState());
          return BAlarmState.lowLimit;
        }
        else
          transition(new ValidateLowAlarmState(toAlarmTimeDelay));
      }
      else
      if (presentValue >= getLowLimit() && presentValue <= getHighLimit())
      {
        // stay here
      }
      else
      if (presentValue > getHighLimit() && isHighLimitEnabled())
      {
        if (toAlarmTimeDelay == 0)
        {
          transition(new HighAlarmState());
          return BAlarmState.highLimit;
        }
        else
          transition(new ValidateHighAlarmState(toAlarmTimeDelay));
      }
      return null;
    }
    
  }

  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////
  
  private class HighAlarmState
    extends OutOfRangeState
  {
    public HighAlarmState()
    {
    }

    public String tag() { return "HighAlarmState"; }
    
    public BAlarmState evaluate(double presentValue,
                                long toAlarmTimeDelay, 
                                long toNormalTimeDelay)
    {
      if (presentValue >= getHighLimit() - getDeadband())
      {
        if (!isHighLimitEnabled())
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
      }
      else
      if (presentValue < getLowLimit() && isLowLimitEnabled())
      {
        if (toNormalTimeDelay == 0)
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
        else
        {
          transition(new ValidateReturnFromHighState(toNormalTimeDelay));
        }
      }
      else
      if (presentValue < (getHighLimit()-getDeadband()))
      {
        if (toNormalTimeDelay == 0)
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
        else
        {
          transition(new ValidateReturnFromHighState(toNormalTimeDelay));
        }
      }    
      return null;
    }
  }

  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////
  
  private class ValidateReturnFromHighState
    extends ValidationState
  {
    public ValidateReturnFromHighState(long timeDelay)
    {
      startTimer(timeDelay);
    }

    public String tag() { return "ValidateReturnFromHighState"; }

    public BAlarmState evaluate(double presentValue,
                                long toAlarmTimeDelay, 
                                long toNormalTimeDelay)
    {
      if (toNormalTimeDelay > 0 && !isTimerExpired() && presentValue < (getHighLimit() - getDeadband()))
        return null;
        
      if (presentValue >= (getHighLimit() - getDeadband()) && isHighLimitEnabled())
      {
        transition(new HighAlarmState());
      }
      else
      if (presentValue < (getHighLimit() - getDeadband()))
      {
        if (isTimerExpired())
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
        else
        {
          // stay in this state
        }
      }
      return null;
    }
  }


  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////
  
  private class ValidateHighAlarmState
    extends ValidationState
  {
    public ValidateHighAlarmState(long timeDelay)
    {
      startTimer(timeDelay);
    }
    
    public String tag() { return "ValidateHighAlarmState"; }

    public BAlarmState evaluate(double presentValue, 
                                long toAlarmTimeDelay, 
                                long toNormalTimeDelay)
    {
      if (presentValue < getLowLimit() && isLowLimitEnabled())
      {
        if (toAlarmTimeDelay == 0)
        {
          transition(new LowAlarmState());
          return BAlarmState.lowLimit;
        }
        else
          transition(new ValidateLowAlarmState(toAlarmTimeDelay));
      }
      else
      if (presentValue > getHighLimit() && isHighLimitEnabled())
      {
        if (isTimerExpired())
        {
          transition(new HighAlarmState());
          return BAlarmState.highLimit;
        }
        //else stay
      }
      else
      if (presentValue <= getHighLimit())
      {
        transition(new NormalState());
      }
      return null;
    }
  }

//////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////
  
  private class ValidateLowAlarmState
    extends ValidationState
  {
    public ValidateLowAlarmState(long timeDelay)
    {
      startTimer(timeDelay);
    }
    
    public String tag() { return "ValidateLowAlarmState"; }

    public BAlarmState evaluate(double presentValue, 
                                long toAlarmTimeDelay, 
                                long toNormalTimeDelay)
    {
      if (presentValue > getHighLimit() && isHighLimitEnabled())
      {
        if (toAlarmTimeDelay == 0)
        {
          transition(new HighAlarmState());
          return BAlarmState.highLimit;
        }
        else
          transition(new ValidateHighAlarmState(toAlarmTimeDelay));
      }
      else
      if (presentValue < getLowLimit() && isLowLimitEnabled())
      {
        if (isTimerExpired())
        {
          transition(new LowAlarmState());
          return BAlarmState.lowLimit;
        }
        //else stay
      }
      else
      if (presentValue >= getLowLimit())
      {
        transition(new NormalState());
      }
      return null;
    }
  }

//////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////
  
  private class LowAlarmState
    extends OutOfRangeState
  {
    public LowAlarmState()
    {
    }

    public String tag() { return "LowAlarmState"; }

    public BAlarmState evaluate(double presentValue,
                                long toAlarmTimeDelay, 
                                long toNormalTimeDelay)
    {
      if (presentValue <= (getLowLimit() + getDeadband()))
      {
        if (!isLowLimitEnabled())
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
      }
      else
      if (presentValue > getHighLimit() && isHighLimitEnabled())
      {
        if (toNormalTimeDelay == 0)
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
        else
        {
          transition(new ValidateReturnFromLowState(toNormalTimeDelay));
        }
      }
      else
      if (presentValue > (getLowLimit()+getDeadband()))
      {
        if (toNormalTimeDelay == 0)
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
        
        transition(new ValidateReturnFromLowState(toNormalTimeDelay));
      }
      return null;
    }
  }
  
  //////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////

private class ValidateReturnFromLowState
  extends ValidationState
{
  public ValidateReturnFromLowState(long timeDelay)
  {
    startTimer(timeDelay);
  }
  
  public String tag() { return "ValidateReturnFromLowState"; }
  
  public BAlarmState evaluate(double presentValue, 
                              long toAlarmTimeDelay, 
                              long toNormalTimeDelay)
  {
    if (presentValue <= (getLowLimit() + getDeadband()) && isLowLimitEnabled())
    {
      transition(new LowAlarmState());
    }
    else
    if (presentValue > (getLowLimit() + getDeadband()))
    {
      if (isTimerExpired())
      {
        transition(new NormalState());
        return BAlarmState.normal;
      }
      //else stay
    }
    return null;
  }
}


//////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////

  OutOfRangeState current = new NormalState();
}
