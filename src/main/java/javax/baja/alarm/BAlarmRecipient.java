package javax.baja.alarm;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BLink;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.util.BCompositeAction;
import javax.baja.util.BCompositeTopic;
import javax.baja.util.BDaysOfWeekBits;
import javax.baja.util.BTimeRange;

/**
  * BAlarmRecipient is a Component that receives alarms and "handles" them in some manner.
  * 
  * <p>The main method to implement is {@code handleAlarm}.  Before an alarm is routed to your
  * subclass's {@code handleAlarm} method it is tested against the {@code daysOfWeek}, 
  * {@code timeRange}, {@code transitions} and {@code routeAcks} properties.
  * 

 @see javax.baja.alarm.BAlarmService
*/
@NiagaraType

/*
  Specify the properties
*/
@NiagaraProperties({
  @NiagaraProperty(  
    name = "timeRange",  
    type = "BTimeRange",  
    defaultValue = "new BTimeRange()"
  ),
  @NiagaraProperty(
    name = "daysOfWeek",
    type = "BDaysOfWeekBits",
    defaultValue = "BDaysOfWeekBits.DEFAULT"
  ),
  @NiagaraProperty(
    name = "transitions",
    type = "BAlarmTransitionBits",
    defaultValue = "BAlarmTransitionBits.ALL"
  ),
  @NiagaraProperty(
    name = "routeAcks",
    type = "boolean",
    defaultValue = "true"
  )
})

/*
  Actions for routeAlarmAck and routeAlarm
*/

@NiagaraActions({
  @NiagaraAction(
    name = "routeAlarmAck",
    parameterType = "BAlarmRecord",
    defaultValue = "new BAlarmRecord()",
    flags = 4
  ),
  @NiagaraAction(
    name = "routeAlarm",
    parameterType = "BAlarmRecord",
    defaultValue = "new BAlarmRecord()",
    flags = 8
  )
})

@NiagaraTopic( 
  name = "newUnackedAlarm", 
  eventType = "BAlarmRecord", 
  flags = 4 
)
public abstract class BAlarmRecipient 
  extends BComponent 
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

////////////////////////////////////////////////////////////////
// Property "timeRange"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code timeRange} property.
   * @see #getTimeRange
   * @see #setTimeRange
   */
  @Generated
  public static final Property timeRange = newProperty( 0, new BTimeRange(), null ); 
  
  /**
   * Get the {@code timeRange} property.
   * @see #timeRange
   */
  @Generated
  public BTimeRange getTimeRange() { return (BTimeRange)get( timeRange ); } 
  
  /**
   * Set the {@code timeRange} property.
   * @see #timeRange
   */
  @Generated
  public void setTimeRange( BTimeRange v ) { set( timeRange, v, null ); } 
  
////////////////////////////////////////////////////////////////
// Property "daysOfWeek"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code daysOfWeek} property.
   * @see #getDaysOfWeek
   * @see #setDaysOfWeek
   */
  @Generated
  public static final Property daysOfWeek = newProperty( 0, BDaysOfWeekBits.DEFAULT, null ); 
  
  /**
   * Get the {@code daysOfWeek} property.
   * @see #daysOfWeek
   */
  @Generated
  public BDaysOfWeekBits getDaysOfWeek() { return (BDaysOfWeekBits)get( daysOfWeek ); } 
  
  /**
   * Set the {@code daysOfWeek} property.
   * @see #daysOfWeek
   */
  @Generated
  public void setDaysOfWeek( BDaysOfWeekBits v ) { set( daysOfWeek, v, null ); } 
  
////////////////////////////////////////////////////////////////
// Property "transitions"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code transitions} property.
   * @see #getTransitions
   * @see #setTransitions
   */
  @Generated
  public static final Property transitions = newProperty( 0, BAlarmTransitionBits.ALL, null ); 
  
  /**
   * Get the {@code transitions} property.
   * @see #transitions
   */
  @Generated
  public BAlarmTransitionBits getTransitions() { return (BAlarmTransitionBits)get( transitions ); } 
  
  /**
   * Set the {@code transitions} property.
   * @see #transitions
   */
  @Generated
  public void setTransitions( BAlarmTransitionBits v ) { set( transitions, v, null ); } 
  
////////////////////////////////////////////////////////////////
// Property "routeAcks"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code routeAcks} property.
   * @see #getRouteAcks
   * @see #setRouteAcks
   */
  @Generated
  public static final Property routeAcks = newProperty( 0, true, null ); 
  
  /**
   * Get the {@code routeAcks} property.
   * @see #routeAcks
   */
  @Generated
  public boolean getRouteAcks() { return getBoolean( routeAcks ); } 
  
  /**
   * Set the {@code routeAcks} property.
   * @see #routeAcks
   */
  @Generated
  public void setRouteAcks( boolean v ) { setBoolean( routeAcks, v, null ); } 
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

//@formatter:on
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

////////////////////////////////////////////////////////////////
// Action "routeAlarmAck"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code routeAlarmAck} action.
   * @see #routeAlarmAck(BAlarmRecord parameter)
   */
  @Generated
  public static final Action routeAlarmAck = newAction(4,new BAlarmRecord(),null);
  
  /** Invoke the {@code routeAlarmAck} action. */
  @Generated
  public void routeAlarmAck(BAlarmRecord parameter) { invoke(routeAlarmAck,parameter,null); }
  
////////////////////////////////////////////////////////////////
// Action "routeAlarm"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code routeAlarm} action.
   * @see #routeAlarm(BAlarmRecord parameter)
   */
  @Generated
  public static final Action routeAlarm = newAction(8,new BAlarmRecord(),null);
  
  /** Invoke the {@code routeAlarm} action. */
  @Generated
  public void routeAlarm(BAlarmRecord parameter) { invoke(routeAlarm,parameter,null); }
  
////////////////////////////////////////////////////////////////
// Topic "newUnackedAlarm"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code newUnackedAlarm} topic.
   * @see #fireNewUnackedAlarm
   */
  @Generated
  public static final Topic newUnackedAlarm = newTopic(4,null);
  
  /**
   * Fire an event for the {@code newUnackedAlarm} topic.
   * @see #newUnackedAlarm
   */
  @Generated
  public void fireNewUnackedAlarm(BAlarmRecord event) { fire(newUnackedAlarm,event,null); }
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmRecipient.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

//
// Routing
///////////////////////////////////////////////////////////////

  /**
   * Attempt to route alarm to this object.
   */
  public final void doRouteAlarm(BAlarmRecord alarmRecord)
  {
    if (accept(alarmRecord))
      handleAlarm(alarmRecord);
  }

  /**
   * Called when an alarm has been acknowledged and it is to be
   * forwarded to its source to run its "ackAlarm" function.
   * The default implementation looks up the Alarm Service in
   * the station and passes the record to the alarm service to
   * route the ack to the source.
   */
  public void doRouteAlarmAck(BAlarmRecord alarmRecord)
  {
    try
    {
      BAlarmService alarmService = (BAlarmService)Sys.getService(BAlarmService.TYPE);
      alarmService.doAckAlarm(alarmRecord);
    }
    catch ( ServiceNotFoundException e )
    {
      logger.warning( "BAlarmRecipient: cannot find AlarmService" );
      e.printStackTrace();
    }
    catch ( Exception e )
    {
      logger.warning( "BAlarmRecipient: cannot resolve alarm source for: " + alarmRecord );
      e.printStackTrace();
    }
  }

  /**
   * Subclasses must implement this method to do their work.
   * Guaranteed to be called only if accepted by our criteria.
   */
  public abstract void handleAlarm(BAlarmRecord record);

  
  /**
   *   Returns the names of the alarm classes whose 'alarm' slot is linked to this recipient,
   *   either directly or through the composite links of alarm class folders.
   */
  public String[] getSubscribedAlarmClasses() 
  {
    return getSubscribedAlarmClasses( "alarm" );
  }

  public String[] getSubscribedEscalatedAlarmClasses( int level )
  {
    if( level < 1 || level > 3 )
    {
      return new String[0];
    }
    return getSubscribedAlarmClasses( "escalatedAlarm" + level );
  }
  
  private String[] getSubscribedAlarmClasses( String sourceSlotName )
  {
    List<String> classes = new ArrayList<>();

    SlotCursor<Property> c = getProperties();
    while( c.next( BLink.class ) )
    {
      try
      {
        BLink link = (BLink)c.get();
        if( !link.isActive() ) link.activate();

        BComponent srcComp = link.getSourceComponent();
        if( srcComp == null || srcComp.getName() == null )
          continue;

        if( ( srcComp instanceof BAlarmClass ) && link.getSourceSlotName().equals( sourceSlotName ) )
        {
          classes.add( srcComp.getName() );
        }
        else if( srcComp instanceof BIAlarmClassFolder )
        {
          // Follow the composite links out of alarm class folders
          // until an alarm class is reached
          while( srcComp instanceof BIAlarmClassFolder )
          {
            BComponent folder = srcComp;
            String folderSlotName = link.getSourceSlotName();
            BStruct struct = (BStruct)folder.get( folderSlotName );
            boolean advanced = false;
            if( struct instanceof BCompositeAction )
            {
              for( BLink srcLink : srcComp.getLinks( struct.getPropertyInParent() ) )
              {
                if( srcLink.getTargetSlotName().equals( ((BCompositeAction)struct).getMirror().knob.getSourceSlotName() ) )
                {
                  // Advance to the next level of the chain to see what we've got
                  srcComp = srcLink.getSourceComponent();
                  link = srcLink;
                  advanced = true;
                }
              }
            }
            else if( struct instanceof BCompositeTopic )
            {
              // Advance to the next level of the chain to see what we've got
              link = ((BCompositeTopic)struct).getMirror().link;
              srcComp = link.getSourceComponent();
              advanced = true;
            }
            if( ( srcComp instanceof BAlarmClass ) && link.getSourceSlotName().equals( sourceSlotName ) )
            {
              classes.add( srcComp.getName() );
              break;
            }
            // Nothing more to follow from this folder
            if( !advanced )
              break;
          }
        }
      }
      catch( Exception e )
      {
        logger.log( Level.SEVERE, "alarm:BAlarmRecipient:getSubscribedAlarmClasses " + e.getMessage(), e );
      }
    }
    return classes.toArray(EMPTY_STRING_ARRAY);
  }
  
  /**
   * Return true if we should accept the alarm, based on our
   * criteria for daysOfWeek, timeRange, transitions and routeAcks.
   */
  public boolean accept(BAlarmRecord rec)
  {
    // check daysOfWeek
    BAbsTime now = BAbsTime.now();
    if (!getDaysOfWeek().includes(now.getWeekday()))
      return false;
    
    // check timeRange
    if (!getTimeRange().includes(now))
      return false;
    
    // check transitions
    if (!getTransitions().includes(rec.getSourceState()))
      return false;
    
    // if acked
    if (!getRouteAcks() && rec.isAcknowledged())
    {
      // check if it is still in alarm
      if (rec.getNormalTime().isNull()) return false;
      
      // check if it returned to normal before it was acked
      if (rec.getNormalTime().isBefore(rec.getAckTime())) return false;
    }    
        
    return true;
  }
  
////////////////////////////////////////////////////////////////
// Control Viewing
////////////////////////////////////////////////////////////////

  /**
   * Get the icon for this object.
   */
  public BIcon getIcon() { return icon; }
  private static final BIcon icon = BIcon.make( "module://icons/x16/alarm/alarmRecipient.png" );
  
////////////////////////////////////////////////////////////////
// Object
////////////////////////////////////////////////////////////////
  
  /** Returns the slot name if mounted, otherwise the type name. */
  public String toString(Context cx)
  { 
    if( isMounted() )
      return getName(); 
    return TYPE.getTypeName(); 
  }
  
////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  private static final Logger logger = Logger.getLogger( "alarm" );
  private static final String[] EMPTY_STRING_ARRAY = new String[0];

}
