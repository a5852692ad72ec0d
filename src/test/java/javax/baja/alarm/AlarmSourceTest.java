/*
 * Tests alarm extensions on numeric, boolean and string points. Each test gives a point an
 * offnormal algorithm, starts it, drives its output and compares state(ext) with an expected
 * string. The number in each expected string rises by one per transition, so an unchanged string
 * means no new transition happened. The out-of-range tests cover limits, deadband, disabled
 * limits, null status and time delays; the others cover alarm values and string matching.
 */
package javax.baja.alarm;

import static org.junit.jupiter.api.Assertions.*;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.alarm.ext.offnormal.BBooleanChangeOfStateAlgorithm;
import javax.baja.alarm.ext.offnormal.BNumericChangeOfStateAlgorithm;
import javax.baja.alarm.ext.offnormal.BOutOfRangeAlgorithm;
import javax.baja.alarm.ext.offnormal.BStringChangeOfStateAlgorithm;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BStringPoint;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BRelTime;
import javax.baja.util.BFormat;
import org.junit.jupiter.api.Test;

/** Points raise alarms through their alarm extension; r1 gets what class c1 fires. */
class AlarmSourceTest
  extends AlarmStation
{
  /**
   * The deadband applies when leaving an alarm: with limits 20 and 80 and deadband 5, a high alarm
   * clears only below 75 and a low alarm only above 25, as 77, 74, 24 and 26 show.
   */
  BOutOfRangeAlgorithm range(double low, double high, double deadband)
  {
    BOutOfRangeAlgorithm a = new BOutOfRangeAlgorithm();
    a.setLowLimit(low);
    a.setHighLimit(high);
    a.setDeadband(deadband);
    return a;
  }

  @Test
  void outOfRange()
  {
    BNumericPoint p = new BNumericPoint();
    // A precision of 2 gives the limits and deadband two decimals in the alarm data, e.g.
    // deadband=5.00.
    p.setFacets(BFacets.make("precision", BInteger.make(2)));
    BOutOfRangeAlgorithm a = range(20, 80, 5);
    a.setHighLimitText(BFormat.make("too hot"));
    BAlarmSourceExt ext = start(p, a);
    // The high-limit text takes the place of this message for high alarms, so only the low alarm
    // at 10 carries "at 10.0".
    ext.setToOffnormalText(BFormat.make("at %out.value%"));

    p.setOut(85);
    assertEquals("highLimit 1", state(ext));
    BAlarmRecord rec = r1.got.get(0);
    assertEquals(BSourceState.offnormal, rec.getSourceState());
    assertEquals(ext.getHandleOrd(), rec.getSource());
    assertEquals("c1", rec.getAlarmClass());
    assertEquals("msgText=too hot|status={ok}|deadband=5.00|highLimit=80.00|lowLimit=20.00", rec.getAlarmData().encodeToString());

    Object[][] steps = {
      { 77, "highLimit 1" },  // inside the deadband
      { 74, "normal 2" },
      { 10, "lowLimit 3" },
      { 24, "lowLimit 3" },
      { 26, "normal 4" },
    };
    for (Object[] s : steps)
    {
      p.setOut((Integer)s[0]);
      assertEquals(s[1], state(ext), "at " + s[0]);
    }
    // Index 2 is the low alarm at 10, the third transition.
    assertEquals("msgText=at 10.0|status={ok}|deadband=5.00|highLimit=80.00|lowLimit=20.00", r1.got.get(2).getAlarmData().encodeToString());
    assertEquals(BSourceState.normal, r1.got.get(3).getSourceState());
    assertFalse(r1.got.get(3).getNormalTime().isNull());

    // With the high limit off, 90 causes no transition; 50 then puts the value inside both limits
    // before the low limit is turned off.
    a.getLimitEnable().setHighLimitEnabled(false);
    p.setOut(90);
    assertEquals("normal 4", state(ext));
    p.setOut(50);
    a.getLimitEnable().setHighLimitEnabled(true);
    a.getLimitEnable().setLowLimitEnabled(false);
    p.setOut(5);
    assertEquals("normal 4", state(ext));
    // A value of 90 with ok status raises the high alarm again; the same value with null status
    // returns to normal.
    assertEquals("highLimit 5", stateAfter(p, ext, new BStatusNumeric(90, BStatus.ok)));
    assertEquals("normal 6", stateAfter(p, ext, new BStatusNumeric(90, BStatus.nullStatus)));
    // 3 matches the offnormal transitions here: highLimit 1, lowLimit 3 and highLimit 5.
    assertEquals(3, ext.getAlarmTimes().getCount());
  }

  String stateAfter(BNumericPoint p, BAlarmSourceExt ext, BStatusNumeric out)
  {
    p.setOut(out);
    return state(ext);
  }

  @Test
  void outOfRangeTimeDelays() throws Exception
  {
    BNumericPoint p = new BNumericPoint();
    BAlarmSourceExt ext = start(p, range(20, 80, 0));
    // Both delays are 200 ms, so each change shows no transition at once and the expected one
    // later.
    ext.setTimeDelay(BRelTime.make(200));
    ext.setTimeDelayToNormal(BRelTime.make(200));

    Object[][] steps = { { 90, "highLimit 1" }, { 50, "normal 2" }, { 10, "lowLimit 3" }, { 50, "normal 4" } };
    String before = state(ext);
    for (Object[] s : steps)
    {
      p.setOut((Integer)s[0]);
      p.execute();
      // The unchanged state right after execute shows the delay holding the transition back.
      assertEquals(before, state(ext), "at once after " + s[0]);
      await(() -> state(ext).equals(s[1]));
      before = (String)s[1];
    }

    // back before the delay ends: no alarm
    for (int v : new int[] { 90, 50, 10, 50 }) p.setOut(v);
    Thread.sleep(400);
    assertEquals("normal 4", state(ext));

    // back above the high limit while returning to normal: the return delay starts over
    ext.setTimeDelayToNormal(BRelTime.make(400));
    p.setOut(90);
    await(() -> state(ext).equals("highLimit 5"));
    p.setOut(50);
    Thread.sleep(200);
    p.setOut(90);
    p.setOut(50);
    Thread.sleep(300);
    assertEquals("highLimit 5", state(ext));
    await(() -> state(ext).equals("normal 6"));
  }

  @Test
  void booleanChangeOfState()
  {
    BBooleanPoint p = new BBooleanPoint();
    BBooleanChangeOfStateAlgorithm a = new BBooleanChangeOfStateAlgorithm();
    BAlarmSourceExt ext = start(p, a);
    p.setOut(true);
    assertEquals("offnormal 1", state(ext));
    // Null status counts as normal even though the value equals the alarm value.
    p.setOut(new BStatusBoolean(true, BStatus.nullStatus));
    assertEquals("normal 2", state(ext));
    p.setOut(false);
    assertEquals("normal 2", state(ext));
    // Changing the alarm value re-evaluates at once: false now alarms without a new output.
    a.setAlarmValue(false);
    assertEquals("offnormal 3", state(ext));
    assertEquals("status={ok}|numericValue=0", r1.got.get(2).getAlarmData().encodeToString());
  }

  @Test
  void numericChangeOfState()
  {
    BNumericPoint p = new BNumericPoint();
    BNumericChangeOfStateAlgorithm a = new BNumericChangeOfStateAlgorithm();
    // Values 2 and 3 alarm, so moving from 2 to 3 stays offnormal with no new transition.
    a.setAlarmValues(BEnumRange.make(new int[] { 2, 3 }, new String[] { "hot", "cold" }));
    BAlarmSourceExt ext = start(p, a);
    Object[][] steps = { { 1, "normal 0" }, { 2, "offnormal 1" }, { 3, "offnormal 1" }, { 1, "normal 2" } };
    for (Object[] s : steps)
    {
      p.setOut((Integer)s[0]);
      assertEquals(s[1], state(ext), "at " + s[0]);
    }
    assertEquals("status={ok}|numericValue=2", r1.got.get(0).getAlarmData().encodeToString());
  }

  @Test
  void stringChangeOfState()
  {
    BStringPoint p = new BStringPoint();
    BStringChangeOfStateAlgorithm a = new BStringChangeOfStateAlgorithm();
    a.setNormalOnMatch(false);
    a.setExpression("(");
    BAlarmSourceExt ext = start(p, a);
    p.setOut("FAIL");
    // An expression that cannot compile leaves the state normal.
    assertEquals("normal 0", state(ext));   // invalid expression
    a.setExpression("fail");
    assertEquals("normal 0", state(ext));   // case sensitive: no match
    a.setCaseSensitive(false);
    assertEquals("offnormal 1", state(ext));
    // normalOnMatch true flips the sense: matching "FAIL" is now normal, and the non-matching "ok"
    // alarms.
    a.setNormalOnMatch(true);
    assertEquals("normal 2", state(ext));
    p.setOut("ok");
    assertEquals("offnormal 3", state(ext));
  }
}
