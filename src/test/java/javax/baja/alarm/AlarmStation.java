/*
 * Base for alarm tests. Each instance builds a station that is not yet started, holding an alarm
 * service, the alarm class c1 under that service, and a Recorder r1 fed from c1's "alarm" topic. A
 * test calls start to attach a point with a source extension and run the station. It then polls
 * with await until the expected records reach r1, and compares state, which joins the extension's
 * alarm state and r1's record count into one string. The AfterEach hook stops the station, so a
 * running station never outlives its test.
 */
package javax.baja.alarm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.alarm.ext.BOffnormalAlgorithm;
import javax.baja.control.BControlPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BStation;
import org.junit.jupiter.api.AfterEach;

/** A station with an alarm service holding the alarm class c1, and a recipient r1 on c1. */
abstract class AlarmStation
{
  static class Recorder
    extends BAlarmRecipient
  {
    /**
     * A copy-on-write list lets the test thread read the size and the records while handleAlarm
     * adds to the list.
     */
    final List<BAlarmRecord> got = new CopyOnWriteArrayList<>();

    public void handleAlarm(BAlarmRecord rec) { got.add(rec); }
  }

  BStation station = new BStation();
  BAlarmService service = new BAlarmService();
  /**
   * Field initializers run in order and before the constructor body. So service already exists
   * when alarmClass adds c1 to it, although service joins the station only in the constructor.
   */
  BAlarmClass c1 = alarmClass("c1");
  Recorder r1 = recipient(c1, "alarm");

  AlarmStation()
  {
    station.add("alarmService", service);
  }

  @AfterEach
  void stop()
  {
    // Tests that never call start leave the station stopped, so stop is called only on a running
    // station.
    if (station.isRunning()) station.stop();
  }

  BAlarmClass alarmClass(String name)
  {
    BAlarmClass c = new BAlarmClass();
    service.add(name, c);
    return c;
  }

  /** A recipient linked from the topic of the source; it is added to the station. */
  Recorder recipient(BComponent source, String topic)
  {
    Recorder r = new Recorder();
    // The link feeds the source's topic into the recipient's routeAlarm action. Both the link and
    // the recipient are added with a null name.
    r.add(null, new BLink(source, topic, "routeAlarm"));
    station.add(null, r);
    return r;
  }

  /** Adds the point with an alarm extension running the algorithm (alarm class c1) and starts the station. */
  BAlarmSourceExt start(BControlPoint point, BOffnormalAlgorithm algorithm)
  {
    BAlarmSourceExt ext = new BAlarmSourceExt();
    ext.setOffnormalAlgorithm(algorithm);
    ext.setAlarmClass("c1");
    point.add("alarmExt", ext);
    station.add("point", point);
    // The station starts last, after the point and its extension are in place.
    station.start();
    return ext;
  }

  /** The ext's alarm state tag and the number of records r1 got. */
  String state(BAlarmSourceExt ext)
  {
    // One assertEquals can check the alarm state and the count of routed records at once.
    return ext.getAlarmState().getTag() + " " + r1.got.size();
  }

  static void await(BooleanSupplier condition) throws InterruptedException
  {
    // The deadline is 5000 ms. The condition is checked before each 10 ms sleep, so a condition
    // that already holds returns at once, and the assertion fails with "timed out" once the
    // deadline passes.
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean())
    {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      Thread.sleep(10);
    }
  }
}
