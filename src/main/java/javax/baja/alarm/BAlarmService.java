package javax.baja.alarm;

import java.util.logging.Logger;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAlarmService is the station's alarm service. It holds the alarm classes, routes each
 * alarm record to the class the record names (its first class when none has that name),
 * and routes acknowledgements back to the alarm sources.
 */
@NiagaraType
public class BAlarmService
  extends BComponent
  implements BIAlarmClassFolder
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmService.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

////////////////////////////////////////////////////////////////
// Routing
////////////////////////////////////////////////////////////////

  /**
   * Hand the record to the alarm class it names, else to the first alarm class.
   */
  public void routeAlarm(BAlarmRecord rec)
  {
    BAlarmClass[] classes = getChildren(BAlarmClass.class);
    if (classes.length == 0)
    {
      log.warning("no alarm class: alarm of " + rec.getSource() + " not routed");
      return;
    }
    BAlarmClass alarmClass = classes[0];
    for (BAlarmClass c : classes)
    {
      if (c.getName().equals(rec.getAlarmClass()))
      {
        alarmClass = c;
        break;
      }
    }
    alarmClass.fireAlarm(rec);
  }

  /**
   * Resolve the record's source and have it acknowledge the alarm.
   */
  public void doAckAlarm(BAlarmRecord rec)
    throws Exception
  {
    BIAlarmSource source = (BIAlarmSource)rec.getSource().get(this);
    source.ackAlarm(rec);
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  private static final Logger log = Logger.getLogger("alarm");
}
