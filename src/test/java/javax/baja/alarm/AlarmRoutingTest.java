/*
 * Tests how the alarm service routes records and acknowledgements. routing first sends a record of
 * class c2 and one of an unknown class. It then builds a fresh recipient on class c1 for each
 * table case, applies a setup to the recipient and to a normal-state record, and expects the
 * record to be routed or not. acks follows an alarm's acknowledgement back to the point's
 * extension, both with and without an alarm service. subscribedAlarmClasses checks which classes a
 * recipient reaches through direct links, composite topics and actions.
 */
package javax.baja.alarm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.function.Consumer;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.alarm.ext.offnormal.BBooleanChangeOfStateAlgorithm;
import javax.baja.control.BBooleanPoint;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BLink;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BStation;
import javax.baja.sys.Clock;
import javax.baja.sys.BTime;
import javax.baja.util.BCompositeAction;
import javax.baja.util.BCompositeTopic;
import javax.baja.util.BDaysOfWeekBits;
import javax.baja.util.BTimeRange;
import org.junit.jupiter.api.Test;

/** The alarm service routes records to the recipients of their class; acks go back to the source. */
class AlarmRoutingTest
  extends AlarmStation
{
  static BAlarmRecord record(String alarmClass, BSourceState state)
  {
    BAlarmRecord rec = new BAlarmRecord();
    // A fixed timestamp; the routing cases show that recipients' day and time filters ignore it.
    rec.setTimestamp(BAbsTime.make(1_700_000_000_000L));
    rec.setSourceState(state);
    rec.setAlarmClass(alarmClass);
    return rec;
  }

  @Test
  void routing()
  {
    Recorder r2 = recipient(alarmClass("c2"), "alarm");
    station.start();
    service.routeAlarm(record("c2", BSourceState.offnormal));
    service.routeAlarm(record("unknown", BSourceState.offnormal));
    assertEquals(Arrays.asList("c2"), Arrays.asList(r2.got.stream().map(BAlarmRecord::getAlarmClass).toArray()));
    // A record whose class matches no configured class is not dropped: r1 receives it.
    assertEquals(Arrays.asList("unknown"), Arrays.asList(r1.got.stream().map(BAlarmRecord::getAlarmClass).toArray()));

    // days and times are those of routing, not of the record's alarm (three hours earlier)
    BAbsTime t = Clock.time(), earlier = BAbsTime.make(t.getMillis() - 3 * 3_600_000L);
    // Milliseconds since midnight, the base for every range below. At 10:00, for example, later
    // spans 11:00 to 12:00, around spans 09:59 to 10:01 and aroundAlarm spans 06:59 to 07:01.
    long tod = BTime.make(t).getTimeOfDayMillis();
    BTimeRange later = new BTimeRange(timeOfDay(tod + 3_600_000L), timeOfDay(tod + 7_200_000L));
    BTimeRange around = new BTimeRange(timeOfDay(tod - 60_000), timeOfDay(tod + 60_000));
    // Surrounds the earlier timestamp's time of day, so its case would be routed only if the
    // record's time were used instead of the routing time.
    BTimeRange aroundAlarm = new BTimeRange(timeOfDay(tod - 3 * 3_600_000L - 60_000), timeOfDay(tod - 3 * 3_600_000L + 60_000));
    BAbsTime before = BAbsTime.make(t.getMillis() - 1000), after = BAbsTime.make(t.getMillis() + 1000);
    // The days case clears today's bit from all seven, e.g. weekday 2 gives 0x7f & ~0x04 = 0x7b.
    // With route acks off, a record acked while still in alarm or acked after returning to normal
    // is held back, but one acked before its normal time is routed.
    Object[][] cases = {
      // recipient setup, record setup, routed
      { on(r -> r.setDaysOfWeek(BDaysOfWeekBits.make(0x7f & ~(1 << t.getWeekday())))), rec(x -> {}), false },
      { on(r -> r.setTimeRange(later)), rec(x -> {}), false },
      { on(r -> r.setTimeRange(around)), rec(x -> x.setTimestamp(earlier)), true },
      { on(r -> r.setTimeRange(aroundAlarm)), rec(x -> x.setTimestamp(earlier)), false },
      { on(r -> r.setTransitions(BAlarmTransitionBits.toOffnormal)), rec(x -> {}), false },
      { on(r -> r.setTransitions(BAlarmTransitionBits.toOffnormal)), rec(x -> x.setSourceState(BSourceState.offnormal)), true },
      { on(r -> r.setRouteAcks(false)), rec(x -> x.setAckTime(after)), false },                                  // acked, in alarm
      { on(r -> r.setRouteAcks(false)), rec(x -> { x.setAckTime(after); x.setNormalTime(t); }), false },       // normal before ack
      { on(r -> r.setRouteAcks(false)), rec(x -> { x.setAckTime(before); x.setNormalTime(t); }), true },       // acked before normal
      { on(r -> r.setRouteAcks(true)), rec(x -> x.setAckTime(after)), true },
    };
    for (int i = 0; i < cases.length; i++)
    {
      // A fresh recipient per case, so routed means exactly this case's one record arrived.
      Recorder r = recipient(c1, "alarm");
      ((Consumer<Recorder>)cases[i][0]).accept(r);
      BAlarmRecord rec = record("c1", BSourceState.normal);
      ((Consumer<BAlarmRecord>)cases[i][1]).accept(rec);
      service.routeAlarm(rec);
      assertEquals(cases[i][2], r.got.size() == 1, "case " + i);
    }
  }

  /**
   * floorMod wraps values outside one day, e.g. three hours before 01:00 becomes 22:00 rather than
   * a negative time.
   */
  static BTime timeOfDay(long millis) { return BTime.make(BRelTime.make(Math.floorMod(millis, 86_400_000L))); }

  /**
   * Identity helpers that give the table's lambdas a target type, which Object[] elements alone do
   * not provide.
   */
  static Consumer<Recorder> on(Consumer<Recorder> c) { return c; }

  static Consumer<BAlarmRecord> rec(Consumer<BAlarmRecord> c) { return c; }

  @Test
  void acks()
  {
    BBooleanPoint p = new BBooleanPoint();
    BAlarmSourceExt ext = start(p, new BBooleanChangeOfStateAlgorithm());
    p.setOut(true);
    BAlarmRecord alarm = r1.got.get(0);
    assertFalse(alarm.isAcknowledged());
    // Acking through the recipient stamps the record and copies its ack time into the extension's
    // alarm times.
    r1.routeAlarmAck(alarm);
    assertTrue(alarm.isAcknowledged());
    assertEquals(alarm.getAckTime(), ext.getAlarmTimes().getAckTime());
    p.setOut(false);
    BAlarmRecord normal = r1.got.get(1);
    assertEquals(alarm.getAckTime(), normal.getAckTime());
    assertFalse(normal.getNormalTime().isBefore(normal.getAckTime()));

    // a second alarm: acking the first record again leaves it unacked
    BAbsTime first = alarm.getTimestamp();
    while (!first.isBefore(Clock.time())) Thread.onSpinWait();
    p.setOut(true);
    r1.routeAlarmAck(alarm);
    assertTrue(ext.getAlarmTimes().getAckTime().isNull());
    p.setOut(false);
    // Index 3 is the second return to normal, after the alarm, the normal and the second alarm.
    assertTrue(r1.got.get(3).getAckTime().isNull());

    // without an alarm service: the alarm state still changes, acks are dropped
    station.stop();
    // Replaces the field, so later uses of station refer to this new station, which has no alarm
    // service.
    station = new BStation();
    BBooleanPoint q = new BBooleanPoint();
    BAlarmSourceExt ext2 = new BAlarmSourceExt();
    ext2.setOffnormalAlgorithm(new BBooleanChangeOfStateAlgorithm());
    q.add("ext", ext2);
    station.add("q", q);
    Recorder r = new Recorder();
    station.add("r", r);
    station.start();
    q.setOut(true);
    assertEquals("offnormal", ext2.getAlarmState().getTag());
    BAlarmRecord rec = record("c1", BSourceState.offnormal);
    // Points the record at ext2 so the ack has a source it could reach.
    rec.setSource(ext2.getHandleOrd());
    r.routeAlarmAck(rec);
    assertFalse(rec.isAcknowledged());
    assertTrue(ext2.getAlarmTimes().getAckTime().isNull());
  }

  @Test
  void subscribedAlarmClasses()
  {
    BAlarmClass c2 = alarmClass("c2"), c3 = alarmClass("c3"), c4 = alarmClass("c4");
    service.add("viaTopic", new BCompositeTopic(c3, "alarm"));
    service.add("viaAction", new BCompositeAction());
    service.add(null, new BLink(c4, "alarm", "viaAction"));
    service.add("viaEscalated", new BCompositeTopic(c3, "escalatedAlarm3"));
    r1.add(null, new BLink(c2, "escalatedAlarm2", "routeAlarm"));
    r1.add(null, new BLink(service, "viaTopic", "routeAlarm"));
    r1.add(null, new BLink(service, "viaAction", "routeAlarm"));
    r1.add(null, new BLink(service, "viaEscalated", "routeAlarm"));
    station.start();
    // c1 appears without any link added here; c3 comes through the composite topic, c4 through the
    // composite action fed by c4's alarm.
    assertEquals(Arrays.asList("c1", "c3", "c4"), Arrays.asList(r1.getSubscribedAlarmClasses()));
    assertEquals(Arrays.asList("c2"), Arrays.asList(r1.getSubscribedEscalatedAlarmClasses(2)));
    // Escalated topics count only at their own level: c2 at 2, c3 at 3; levels 0 and 4 have none.
    assertEquals(Arrays.asList("c3"), Arrays.asList(r1.getSubscribedEscalatedAlarmClasses(3)));
    assertEquals(0, r1.getSubscribedEscalatedAlarmClasses(0).length);
    assertEquals(0, r1.getSubscribedEscalatedAlarmClasses(4).length);
  }
}
