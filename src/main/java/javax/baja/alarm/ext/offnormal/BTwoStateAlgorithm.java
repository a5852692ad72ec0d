package javax.baja.alarm.ext.offnormal;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.alarm.ext.BAlarmState;
import javax.baja.alarm.ext.BOffnormalAlgorithm;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusValue;
import javax.baja.sys.NotRunningException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  Implementation of a generic "two-state" logic, where each state is
 *  defined by its 'matching' behavior.  Subclasses need to simply
 *  implement 'isNormal'
 */
@NiagaraType
public abstract class BTwoStateAlgorithm
  extends BOffnormalAlgorithm
{
  //region Type
  
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTwoStateAlgorithm.class);

  //endregion Type

  public void started()
  {
    BAlarmState currentState = ((BAlarmSourceExt)getParent()).getAlarmState();
    
    if (currentState == BAlarmState.offnormal) {
        current = new OffnormalState();
    }
  }

  
  
  public BAlarmState checkAlarms(BStatusValue value, long toOffnormalDelay, long toNormalDelay)
  {
    BAlarmSourceExt ext = (BAlarmSourceExt)getParent();
    if (ext == null) throw new NotRunningException("TwoStateAlgorithm has no parent AlarmSourceExt");
    
    BAlarmState alarmState = ext.getAlarmState(); 
    
    if (current instanceof ValidateOffnormalState) return current.evaluate(isNormal(value), toOffnormalDelay);
    if (current instanceof ValidateReturnFromOffnormalState) return current.evaluate(isNormal(value), toNormalDelay);
    
    // detect upgrade from non 'two state'
    if (alarmState == BAlarmState.offnormal)
    {
      current = new OffnormalState();
      return current.evaluate(isNormal(value), toNormalDelay);
    }
    
    // detect any other state -> normal
    
    current = new NormalState();
  
    return current.evaluate(isNormal(value), toOffnormalDelay);
  }
  
  
  /**  
   *  Evaluate specific state machine state to 'normal' or not
   */
  
  protected abstract boolean isNormal(BStatusValue value);
  
  protected boolean isCurrentOffnormal()
  {
    return current instanceof OffnormalState;
  }

  
  private void transition(TwoState to)
  {
    current = to;
  }
  
  
  private abstract class TwoState
  {
    public TwoState()
    {
      cancelTimer();
    }
    
    public abstract String tag();
    public abstract BAlarmState evaluate(boolean normal, long holdTime);
  }
  
  private abstract class ValidateState
    extends TwoState
  {
  }
  
  
  private class NormalState
    extends TwoState
  {
    public String tag() { return "Normal"; }
    
    public BAlarmState evaluate(boolean normal, long holdTime) 
    { 
      if (!normal)
      {
        if (holdTime == 0)
        {
          transition(new OffnormalState());
          return BAlarmState.offnormal;
        }
        
        transition(new ValidateOffnormalState(holdTime));
      }
      
      return null;
    }
  }
  
  private class ValidateOffnormalState
    extends ValidateState
  {
    public ValidateOffnormalState(long holdTime)
    {
      startTimer(holdTime);
    }
    
    public String tag() { return "ValidateOffnormalState"; }
    
    public BAlarmState evaluate(boolean normal, long holdTime) 
    { 
      if (normal) 
      {
        transition(new NormalState());
        return null;
      }
      
      if (isTimerExpired())
      {
        transition(new OffnormalState());
        return BAlarmState.offnormal;
      }
      
      return null;
    }
  }
  
  
  private class OffnormalState
    extends TwoState
  {
    public String tag() { return "OffnormalState"; }
  
    public BAlarmState evaluate(boolean normal, long holdTime) 
    { 
      if (normal)
      {
        if (holdTime == 0)
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
        
        transition(new ValidateReturnFromOffnormalState(holdTime));
      }
      
      return null;
    }
  }
  
  private class ValidateReturnFromOffnormalState
    extends ValidateState
  {
    public ValidateReturnFromOffnormalState(long holdTime)
    {
      startTimer(holdTime);
    }
    
    public String tag() { return "ValidateReturnFromOffnormalState"; }
  
    public BAlarmState evaluate(boolean normal, long holdTime) 
    { 
      if (normal) 
      {
        if (isTimerExpired())
        {
          transition(new NormalState());
          return BAlarmState.normal;
        }
        
        return null;
      }
      
      transition(new OffnormalState());
      return null;
    }
  }
  
  
  TwoState current = new NormalState();
}
