package javax.baja.alarm.ext;

import java.util.Map;
import java.util.logging.Logger;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * OffnormalAlgorithm is base class for all algorithms which
 * generate alarms of type offnormal.
 *
 */
@NiagaraType
public class BOffnormalAlgorithm
  extends BAlarmAlgorithm
{
   
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BOffnormalAlgorithm.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Return whether the parent is legal
   */
  @Override
  public boolean isParentLegal(BComponent p)
  {
    if (p instanceof BAlarmSourceExt) return true;
    return false;
  }
  
  @Override
  public boolean isGrandparentLegal(BComponent p)
  {                      
    return true; 
  }

  ////////////////////////////////////////////////////////////////
  // Subclass Overrides
  ////////////////////////////////////////////////////////////////

  /**
   * @deprecated Implement method with timeDelayToNormal long value.
   */
  @Deprecated
  public BAlarmState checkAlarms(BStatusValue out, long timeDelay)
  {
    return null;
  }
  /**
   * Implement this method to check the output of 
   * this point, and set an alarm action.
   */
  public BAlarmState checkAlarms(BStatusValue out, long timeDelay, long timeDelayToNormal)
  {
    return checkAlarms(out, timeDelay);
  }
  
  public final BAlarmState checkAlarmState(BStatusValue out, long timeDelay, long timeDelayToNormal)
  {
    return checkAlarms(out, timeDelay, timeDelayToNormal);
  }   

  /**
   * @deprecated Implement method with timeDelayToNormal long value.
   */
  @Deprecated
  public final BAlarmState checkAlarmState(BStatusValue out, long timeDelay)
  {
    return checkAlarms(out, timeDelay, timeDelay);
  }
  /**
   * Implement this method to add alarm data information,
   * if applicable to this point.
   */
  public void writeAlarmData(BStatusValue out, Map data)
  {
  }

////////////////////////////////////////////////////////////////
// Time Delay Utilities
////////////////////////////////////////////////////////////////

  /**
   * Start the timer for the delay timeout.  This method schedules
   * a timer ticket to execute the parent point after the given
   * delay time, if the point is running.
   */
  protected void startTimer(long timeDelay)
  {
    startTime = Clock.ticks();
    endTime = startTime + timeDelay;
    scheduleTicket( timeDelay );
  }

  /**
   * Cancel any queued alarm timers and reset the timer information.
   */
  protected void cancelTimer()
  {
    endTime = -1;
    startTime = -1;
    if (ticket != null) 
      ticket.cancel();
  }

  /**
   * Return true if no timer is pending or the pending timer
   * has reached its end time.
   */
  protected boolean isTimerExpired()
  {
    if (endTime == -1) return true;
    
    return Clock.ticks() >= endTime;
  }

  /**
   * Update the timer-delay for an already running timer while the
   * alarm state is normal.  If no timer is currently waiting, this
   * method does nothing.
   *
   * You must implement your own "action" to check for a TimeDelay change.
   */
  protected void updateTimeDelay(BRelTime newValue)
  {
    BAlarmSourceExt ext = getParentExt();
    if (ext.getAlarmState() == BAlarmState.normal)
    {
      updateEndTime( newValue.getMillis() );
    }
  }
  
  /**
   * Update the timer-delay-to-normal for an already running timer while
   * the alarm state is not normal.  If no timer is currently waiting,
   * this method does nothing.
   *
   * You must implement your own "action" to check for a TimeDelayToNormal change and call this.
   */
  protected void updateTimeDelayToNormal(BRelTime newValue)
  {
    BAlarmSourceExt ext = getParentExt();
    if (ext.getAlarmState() != BAlarmState.normal)
    {
      updateEndTime( newValue.getMillis() );
    }
  }
  
  /**
   * This method is responsible for actually updating timer delays.  If the
   * new end time is still ahead, a ticket is scheduled for the remaining
   * time; otherwise the timer is cancelled.
   */
  private void updateEndTime(long newDelay)
  {
    if (endTime == -1) return;

    endTime = startTime + newDelay;
    long delta = endTime - Clock.ticks();
    if (delta > 0)
    {
      scheduleTicket( delta );
    }
    else
    {
      cancelTimer();
    }
  }

  /**
   * This is the method that underlies all of the other timer scheduling.
   */
  private void scheduleTicket(long timeDelay)
  {
    BControlPoint cp = getParentPoint();
    if (cp != null)
    {
      if (cp.isRunning())
      {
        ticket = Clock.schedule(cp, BRelTime.make(timeDelay), BControlPoint.execute, null);
      }
    }
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  long endTime   = -1;
  long startTime = -1;
  Clock.Ticket ticket;

////////////////////////////////////////////////////////////////
// Class Attributes
////////////////////////////////////////////////////////////////

  protected static Logger log = Logger.getLogger("control");
  
}
