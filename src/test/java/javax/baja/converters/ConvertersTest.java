/*
 * Tests the value converters one source family at a time: booleans, numbers, enums, strings,
 * times, then generic text and pass-through converters, and last the rejection of non-numeric
 * targets by number converters. Every case goes through eq. It runs init and then convert via run,
 * renders the result with d, and compares that text with the expected one; for "to" it checks with
 * assertSame that the target itself came back. Converter properties are set through with before
 * the run. A Context is passed only where facets such as precision or timeFormat are meant to
 * shape the output.
 */
package javax.baja.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import javax.baja.chart.BAxisLocation;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.BTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BConverter;
import javax.baja.util.BFormat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each converter as the conversion link drives it: init(from, to), then convert(from, to, cx)
 * with "to" an instance of the target type. Expected results read "TypeName text";
 * "to" means the target itself comes back.
 */
class ConvertersTest
{
  /**
   * These show in expected text as {ok}, {null} and {fault}.
   */
  static final BStatus OK = BStatus.ok, NUL = BStatus.nullStatus, FAULT = BStatus.fault;
  /**
   * ABC gives ordinals 0 to 2 the tags a, b and c, so dyn(2) renders as "c" and dyn(0) as "a".
   */
  static final BEnumRange ABC = BEnumRange.make(new int[] { 0, 1, 2 }, new String[] { "a", "b", "c" });
  /**
   * AxisLocation is the frozen enum target. When a case expects "to", no constant matched the
   * ordinal and BOTTOM itself came back.
   */
  static final BAxisLocation BOTTOM = BAxisLocation.bottom;
  static final BBoolean T = BBoolean.TRUE, F = BBoolean.FALSE;
  // targets with values of their own, so that a target given back is told apart
  static final BInteger I = BInteger.make(-9);
  static final BLong L = BLong.make(-9);
  static final BFloat FL = BFloat.make(-9);
  static final BDouble D = BDouble.make(-9);
  static final BString S = BString.make("to");

  @BeforeAll
  static void decimalFormatsInUsLocale() { Locale.setDefault(Locale.Category.FORMAT, Locale.US); }

  static BDynamicEnum dyn(int ordinal) { return BDynamicEnum.make(ordinal, ABC); }
  static BStatusBoolean sb(boolean v, BStatus s) { return new BStatusBoolean(v, s); }
  static BStatusEnum se(int ordinal, BStatus s) { return new BStatusEnum(dyn(ordinal), s); }
  static BStatusNumeric sn(double v, BStatus s) { return new BStatusNumeric(v, s); }
  /**
   * The old text is "old", so a case that keeps the target's text shows it, as in "StatusString
   * old {null}".
   */
  static BStatusString ss() { return new BStatusString("old", OK); }

  /** The converter with a property set. */
  static <C extends BConverter> C with(C c, String name, BValue v)
  {
    // The property is found by its slot name and set with no context. The converter is returned so
    // it can be passed straight to eq.
    c.set(c.getProperty(name), v, null);
    return c;
  }

  /**
   * Ordinal and value properties given as plain ints are wrapped as BInteger.
   */
  static <C extends BConverter> C with(C c, String name, int v) { return with(c, name, BInteger.make(v)); }

  static String d(BObject o)
  {
    // An AbsTime renders as raw millis, so the time zone and format don't affect it. Enums and
    // complex values use toString(null) with no context, and other values use toString(). The type
    // name comes first, as in "Integer 1".
    String text = o instanceof BAbsTime ? Long.toString(((BAbsTime)o).getMillis())
      : o instanceof BEnum || o instanceof BComplex ? o.toString(null) : o.toString();
    return o.getType().getTypeName() + " " + text;
  }

  static BObject run(BConverter c, BObject from, BObject to, Context cx)
  {
    // init gets the same from and to that convert gets, in the order a link uses.
    c.init(from, to);
    return c.convert(from, to, cx);
  }

  static void eq(String expected, BConverter c, BObject from, BObject to) { eq(expected, c, from, to, null); }

  static void eq(String expected, BConverter c, BObject from, BObject to, Context cx)
  {
    BObject r = run(c, from, to, cx);
    // The failure message names the converter type and both operands.
    String where = c.getType() + " from " + d(from) + " to " + d(to);
    // "to" checks identity, so a new object equal to the target still fails.
    if (expected.equals("to")) assertSame(to, r, where);
    else assertEquals(expected, d(r), where);
  }

  @Test
  void booleanSources()
  {
    // By default true maps to 1, and false maps to 0, as the Double 0.0 case below shows.
    eq("Integer 1", new BBooleanToNumber(), T, I);
    eq("Long 5", with(new BBooleanToNumber(), "falseValue", 5), F, L);
    eq("Float 1.0", new BBooleanToNumber(), T, FL);
    // 16777217 is 2^24+1 and cannot be stored exactly in a float. The exact Double result shows
    // the value is never narrowed to float on the way.
    eq("Double 1.6777217E7", with(new BBooleanToNumber(), "trueValue", 16777217), T, D);
    // trueOrdinal 3 is AxisLocation right. At 9 no constant exists, so the target comes back.
    eq("AxisLocation right", with(new BBooleanToFrozenEnum(), "trueOrdinal", 3), T, BOTTOM);
    eq("to", with(new BBooleanToFrozenEnum(), "trueOrdinal", 9), T, BOTTOM);
    // The converter's ordinal is looked up in the target's ABC range: 2 gives "c".
    eq("DynamicEnum c", with(new BBooleanToDynamicEnum(), "falseOrdinal", 2), F, dyn(0));
    // The result takes the converted value and ok status; the target's true and null status are
    // both replaced.
    eq("StatusBoolean false {ok}", new BBooleanToStatusBoolean(), F, sb(true, NUL));
    eq("StatusEnum b {ok}", new BBooleanToStatusEnum(), T, se(0, NUL));
    eq("StatusNumeric 7.0 {ok}", with(new BBooleanToStatusNumeric(), "falseValue", 7), F, sn(1, NUL));
    eq("StatusString true {ok}", new BBooleanToStatusString(), T, ss());
    // The boolean inside the status value comes back as a plain Boolean.
    eq("Boolean true", new BIBooleanToBoolean(), sb(true, OK), F);

    // With a status source, null status returns the target unchanged, while ok status converts.
    // The same rule holds through this block.
    eq("to", new BStatusBooleanToBoolean(), sb(false, NUL), T);
    eq("Boolean false", new BStatusBooleanToBoolean(), sb(false, OK), T);
    eq("to", new BStatusBooleanToDynamicEnum(), sb(true, NUL), dyn(0));
    eq("DynamicEnum c", with(new BStatusBooleanToDynamicEnum(), "trueOrdinal", 2), sb(true, OK), dyn(0));
    eq("to", new BStatusBooleanToFrozenEnum(), sb(true, NUL), BOTTOM);
    // trueOrdinal 2 gives left and falseOrdinal 3 gives right; falseOrdinal 4 has no constant, so
    // the target comes back.
    eq("AxisLocation left", with(new BStatusBooleanToFrozenEnum(), "trueOrdinal", 2), sb(true, OK), BOTTOM);
    eq("AxisLocation right", with(new BStatusBooleanToFrozenEnum(), "falseOrdinal", 3), sb(false, OK), BOTTOM);
    eq("to", with(new BStatusBooleanToFrozenEnum(), "falseOrdinal", 4), sb(false, OK), BOTTOM);
    eq("to", new BStatusBooleanToNumber(), sb(true, NUL), I);
    eq("to", new BStatusBooleanToNumber(), sb(true, NUL), L);
    // Null status gives NaN for Float and Double targets. Integer and Long have no NaN, so those
    // targets come back unchanged.
    eq("Float nan", new BStatusBooleanToNumber(), sb(true, NUL), FL);
    eq("Double nan", new BStatusBooleanToNumber(), sb(true, NUL), D);
    eq("Long 4", with(new BStatusBooleanToNumber(), "trueValue", 4), sb(true, OK), L);
    eq("Double 0.0", new BStatusBooleanToNumber(), sb(false, OK), D);
    // When both sides carry status, the source status (fault here) is copied to the result.
    eq("StatusEnum b {fault}", new BStatusBooleanToStatusEnum(), sb(true, FAULT), se(0, OK));
    // With a status target, null status is copied over; the target is not returned as it is.
    eq("StatusNumeric 1.0 {null}", new BStatusBooleanToStatusNumeric(), sb(true, NUL), sn(0, OK));
    eq("to", new BStatusBooleanToString(), sb(true, NUL), S);
    eq("String true", new BStatusBooleanToString(), sb(true, OK), S);

    // the context's "active" facet picks the state that init and the link configured
    BActiveStateSimple active = new BActiveStateSimple();
    // The init target "off" is the inactive value, and setActiveState supplies "on".
    active.init(T, BString.make("off"));
    active.setActiveState(BString.make("on"));
    // A lambda serves as the Context because its one abstract method supplies the facets.
    // active=true picks "on".
    assertEquals("on", active.convert(T, S, () -> BFacets.make("active", true)).toString());
    assertEquals("off", active.convert(T, S, BFacets.make("active", false)).toString());
    // Without an active facet, or with no context at all, the inactive "off" is used.
    assertEquals("off", active.convert(T, S, BFacets.NULL).toString());
    assertEquals("off", active.convert(T, S, null).toString());
  }

  @Test
  void numberSources()
  {
    // A NaN source leaves a Boolean target unchanged.
    eq("to", new BNumberToBoolean(), BFloat.NaN, T);
    eq("to", new BNumberToBoolean(), BDouble.NaN, T);
    // A source equal to falseValue (2.5) gives false. Any other value, such as -1 below, gives
    // true.
    eq("Boolean false", with(new BNumberToBoolean(), "falseValue", BDouble.make(2.5)), BDouble.make(2.5), T);
    eq("Boolean true", new BNumberToBoolean(), BInteger.make(-1), F);
    // 2.7 becomes ordinal 2, which is "c" in the target's range. Ordinal 7 has no AxisLocation
    // constant, so the target comes back.
    eq("DynamicEnum c", new BNumberToDynamicEnum(), BDouble.make(2.7), dyn(0));
    eq("AxisLocation left", new BNumberToFrozenEnum(), BInteger.make(2), BOTTOM);
    eq("to", new BNumberToFrozenEnum(), BInteger.make(7), BOTTOM);

    // NaN stays NaN for Float and Double targets. Integer and Long targets come back unchanged.
    eq("Float nan", new BNumberToNumber(), BDouble.NaN, FL);
    eq("Double nan", new BNumberToNumber(), BFloat.NaN, D);
    eq("to", new BNumberToNumber(), BFloat.NaN, I);
    eq("to", new BNumberToNumber(), BDouble.NaN, L);
    // 3.9 drops its fraction and becomes 3. 9e9 is beyond int range but fits a Long exactly.
    eq("Integer 3", new BNumberToNumber(), BDouble.make(3.9), I);
    eq("Long 9000000000", new BNumberToNumber(), BDouble.make(9e9), L);
    eq("Float 2.5", new BNumberToNumber(), BDouble.make(2.5), FL);
    eq("Double 5.0", new BNumberToNumber(), BInteger.make(5), D);

    // NaN gives null status and keeps the target's value: true, a, 1.0. A real number gives ok.
    eq("StatusBoolean true {null}", new BNumberToStatusBoolean(), BDouble.NaN, sb(true, OK));
    eq("StatusBoolean false {ok}", new BNumberToStatusBoolean(), BInteger.make(0), sb(true, NUL));
    eq("StatusEnum a {null}", new BNumberToStatusEnum(), BFloat.NaN, se(0, OK));
    eq("StatusEnum c {ok}", new BNumberToStatusEnum(), BLong.make(2), se(0, NUL));
    eq("StatusNumeric 1.0 {null}", new BNumberToStatusNumeric(), BFloat.NaN, sn(1, OK));
    eq("StatusNumeric 4.0 {ok}", new BNumberToStatusNumeric(), BInteger.make(4), sn(1, NUL));

    BDouble pi = BDouble.make(3.14159);
    // For a status string, NaN keeps the old text with null status.
    eq("StatusString old {null}", new BNumberToStatusString(), BDouble.NaN, ss());
    // The precision facet 1 rounds 3.14159 to 3.1. A format property of "0.00" needs no context
    // and gives 3.14.
    eq("StatusString 3.1 {ok}", new BNumberToStatusString(), pi, ss(), BFacets.make("precision", BInteger.make(1)));
    eq("StatusString 3.14 {ok}", with(new BNumberToStatusString(), "format", BString.make("0.00")), pi, ss());
    // An invalid pattern leaves the old text with fault status. The plain String converter below
    // returns the target instead.
    eq("StatusString old {fault}", with(new BNumberToStatusString(), "format", BString.make("0.0.0")), pi, ss());
    // Unlike the status string, a plain String converter writes NaN as "NaN".
    eq("String NaN", new BNumberToString(), BFloat.NaN, S);
    eq("String 3.142", new BNumberToString(), pi, S, BFacets.make("precision", BInteger.make(3)));
    eq("String 3.14", with(new BNumberToString(), "format", BString.make("0.00")), pi, S);
    eq("to", with(new BNumberToString(), "format", BString.make("0.0.0")), pi, S);

    // A falseValue of 3 makes 3 false. Any other value, here 0.5, is true.
    eq("to", new BStatusNumericToBoolean(), sn(3, NUL), F);
    eq("Boolean false", with(new BStatusNumericToBoolean(), "falseValue", BDouble.make(3)), sn(3, OK), T);
    eq("Boolean true", new BStatusNumericToBoolean(), sn(0.5, OK), F);
    eq("to", new BStatusNumericToDynamicEnum(), sn(2, NUL), dyn(0));
    eq("DynamicEnum c", new BStatusNumericToDynamicEnum(), sn(2, OK), dyn(0));
    eq("to", new BStatusNumericToFrozenEnum(), sn(3, NUL), BOTTOM);
    eq("AxisLocation right", new BStatusNumericToFrozenEnum(), sn(3, OK), BOTTOM);
    eq("to", new BStatusNumericToFrozenEnum(), sn(9, OK), BOTTOM);
    eq("Float nan", new BStatusNumericToNumber(), sn(3, NUL), FL);
    eq("Double nan", new BStatusNumericToNumber(), sn(3, NUL), D);
    eq("to", new BStatusNumericToNumber(), sn(3, NUL), I);
    eq("to", new BStatusNumericToNumber(), sn(3, NUL), L);
    // 3.7 drops its fraction for both Integer and Long, giving 3, while Double keeps 3.7.
    eq("Integer 3", new BStatusNumericToNumber(), sn(3.7, OK), I);
    eq("Long 3", new BStatusNumericToNumber(), sn(3.7, OK), L);
    eq("Float 3.5", new BStatusNumericToNumber(), sn(3.5, OK), FL);
    eq("Double 3.7", new BStatusNumericToNumber(), sn(3.7, OK), D);
    // 0.5 counts as true, and the fault status is carried over.
    eq("StatusBoolean true {fault}", new BStatusNumericToStatusBoolean(), sn(0.5, FAULT), sb(false, OK));
    eq("StatusEnum b {null}", new BStatusNumericToStatusEnum(), sn(1, NUL), se(0, OK));
  }

  @Test
  void enumSources()
  {
    BAxisLocation left = BAxisLocation.left;
    eq("Boolean true", new BEnumToBoolean(), BAxisLocation.bottom, F);
    // falseValue 2 matches left's ordinal 2, so the result is false. bottom's ordinal does not
    // match the default falseValue, so it gives true.
    eq("Boolean false", with(new BEnumToBoolean(), "falseValue", 2), left, T);
    eq("Double 3.0", new BEnumToNumber(), BAxisLocation.right, D);
    eq("Float 2.0", new BEnumToNumber(), dyn(2), FL);
    eq("Integer 2", new BEnumToNumber(), left, I);
    // BBoolean works as an enum source here; true has ordinal 1.
    eq("Long 1", new BEnumToNumber(), T, L);
    eq("StatusBoolean false {ok}", new BEnumToStatusBoolean(), BAxisLocation.top, sb(true, NUL));
    // The result holds the source enum left itself; the value is not mapped into the target's ABC
    // range.
    eq("StatusEnum left {ok}", new BEnumToStatusEnum(), left, se(0, NUL));
    eq("StatusNumeric 3.0 {ok}", new BEnumToStatusNumeric(), BAxisLocation.right, sn(0, NUL));
    eq("StatusString bottom {ok}", new BEnumToStatusString(), BAxisLocation.bottom, ss());
    eq("String b", new BEnumToString(), dyn(1), S);

    eq("to", new BStatusEnumToBoolean(), se(2, NUL), F);
    eq("Boolean true", new BStatusEnumToBoolean(), se(2, OK), F);
    eq("to", new BStatusEnumToDynamicEnum(), se(1, NUL), dyn(0));
    BEnumRange pq = BEnumRange.make(new int[] { 0, 1 }, new String[] { "p", "q" });
    // The ordinal is looked up in the target's range pq, so 1 gives "q", not the source's "b".
    eq("DynamicEnum q", new BStatusEnumToDynamicEnum(), se(1, OK), BDynamicEnum.make(0, pq));
    eq("to", new BStatusEnumToFrozenEnum(), se(2, NUL), BOTTOM);
    eq("AxisLocation left", new BStatusEnumToFrozenEnum(), se(2, OK), BOTTOM);
    // Ordinal 8 has no AxisLocation constant, so the target comes back.
    eq("to", new BStatusEnumToFrozenEnum(), new BStatusEnum(BDynamicEnum.make(8, ABC), OK), BOTTOM);
    eq("Float nan", new BStatusEnumToNumber(), se(2, NUL), FL);
    eq("Double nan", new BStatusEnumToNumber(), se(2, NUL), D);
    eq("to", new BStatusEnumToNumber(), se(2, NUL), I);
    eq("to", new BStatusEnumToNumber(), se(2, NUL), L);
    eq("Integer 2", new BStatusEnumToNumber(), se(2, OK), I);
    eq("Long 2", new BStatusEnumToNumber(), se(2, OK), L);
    eq("Float 1.0", new BStatusEnumToNumber(), se(1, OK), FL);
    eq("Double 1.0", new BStatusEnumToNumber(), se(1, OK), D);
    // falseValue 1 matches ordinal 1, so the result is false, and the fault status is carried
    // over.
    eq("StatusBoolean false {fault}", with(new BStatusEnumToStatusBoolean(), "falseValue", 1), se(1, FAULT), sb(true, OK));
    eq("StatusNumeric 2.0 {null}", new BStatusEnumToStatusNumeric(), se(2, NUL), sn(0, OK));
    eq("StatusString c {fault}", new BStatusEnumToStatusString(), se(2, FAULT), ss());
    eq("to", new BStatusEnumToString(), se(2, NUL), S);
    // Unlike a number, the status enum's text includes its status.
    eq("String c {ok}", new BStatusEnumToString(), se(2, OK), S);

    // bottom's ordinal is looked up in the target's ABC range. right's ordinal 3 has no tag there
    // and renders as the bare number.
    eq("DynamicEnum b", new BFrozenEnumToDynamicEnum(), BAxisLocation.bottom, dyn(0));
    eq("DynamicEnum 3", new BFrozenEnumToDynamicEnum(), BAxisLocation.right, dyn(0));
    // Ordinal 3 gives right. Ordinal 5 has no constant, so the target comes back.
    eq("AxisLocation right", new BDynamicEnumToFrozenEnum(), BDynamicEnum.make(3, ABC), BOTTOM);
    eq("to", new BDynamicEnumToFrozenEnum(), BDynamicEnum.make(5, ABC), BOTTOM);
    // Values map by ordinal into the target's range: status ordinal 0 gives top, and left's 2
    // gives "c".
    eq("AxisLocation top", new BIEnumToEnum(), se(0, OK), BOTTOM);
    eq("DynamicEnum c", new BIEnumToEnum(), left, dyn(0));
  }

  @Test
  void stringSources()
  {
    BString bad = BString.make("x1");
    // When "x1" fails to parse, Integer and Long targets come back and Float and Double become
    // NaN. "9000000000" overflows int but parses as a Long.
    eq("Integer 12", new BStringToNumber(), BString.make("12"), I);
    eq("to", new BStringToNumber(), bad, I);
    eq("Long 9000000000", new BStringToNumber(), BString.make("9000000000"), L);
    eq("to", new BStringToNumber(), bad, L);
    eq("Float 1.5", new BStringToNumber(), BString.make("1.5"), FL);
    eq("Float nan", new BStringToNumber(), bad, FL);
    eq("Double 2.5", new BStringToNumber(), BString.make("2.5"), D);
    eq("Double nan", new BStringToNumber(), bad, D);
    eq("StatusNumeric 4.5 {ok}", new BStringToStatusNumeric(), BString.make("4.5"), sn(1, NUL));
    // A failed parse keeps the value 1.0 and sets fault status.
    eq("StatusNumeric 1.0 {fault}", new BStringToStatusNumeric(), bad, sn(1, OK));
    // "FALSE" gives false. "off" matches no false value by default, so it gives true. With
    // falseValue "off", "Off" matches, so case is ignored.
    eq("StatusBoolean false {ok}", new BStringToStatusBoolean(), BString.make("FALSE"), sb(true, NUL));
    eq("StatusBoolean true {ok}", new BStringToStatusBoolean(), BString.make("off"), sb(false, NUL));
    eq("StatusBoolean false {ok}", with(new BStringToStatusBoolean(), "falseValue", BString.make("off")),
      BString.make("Off"), sb(true, NUL));
    eq("StatusString hi {ok}", new BStringToStatusString(), BString.make("hi"), new BStatusString("x", NUL));
    eq("AxisLocation left", new BStringToFrozenEnum(), BString.make("left"), BOTTOM);
    // A tag missing from the target's range ("middle", "z") returns the target.
    eq("to", new BStringToFrozenEnum(), BString.make("middle"), BOTTOM);
    eq("DynamicEnum b", new BStringToDynamicEnum(), BString.make("b"), dyn(0));
    eq("to", new BStringToDynamicEnum(), BString.make("z"), dyn(0));

    // The empty default string and "NULL" both return BOrd.NULL itself.
    assertSame(BOrd.NULL, run(new BStringToOrd(), BString.DEFAULT, BOrd.NULL, null));
    assertSame(BOrd.NULL, run(new BStringToOrd(), BString.make("NULL"), BOrd.NULL, null));
    eq("Ord station:|h:1", new BStringToOrd(), BString.make("station:|h:1"), BOrd.NULL);
    // The empty default string and "null" both return BFormat.DEFAULT itself.
    assertSame(BFormat.DEFAULT, run(new BStringToFormat(), BString.DEFAULT, BFormat.DEFAULT, null));
    assertSame(BFormat.DEFAULT, run(new BStringToFormat(), BString.make("null"), BFormat.DEFAULT, null));
    eq("Format %a% b", new BStringToFormat(), BString.make("%a% b"), BFormat.DEFAULT);
  }

  @Test
  void timeSources()
  {
    BTimeZone utc = BTimeZone.make("UTC");
    BAbsTime abs = BAbsTime.make(1_700_000_000_123L, utc); // 2023-11-14 22:13:20.123 UTC
    BAbsTime big = BAbsTime.make(5_000_000_000L, utc);
    // 5e9 ms is beyond int range, so the Integer is clamped to 2147483647 and does not wrap. Long,
    // Float and Double keep 5e9.
    eq("Integer 2147483647", new BAbsTimeToNumber(), big, I);
    eq("Integer 1234", new BAbsTimeToNumber(), BAbsTime.make(1234, utc), I);
    eq("Long 5000000000", new BAbsTimeToNumber(), big, L);
    eq("Float 5.0E9", new BAbsTimeToNumber(), big, FL);
    eq("Double 5.0E9", new BAbsTimeToNumber(), big, D);
    eq("StatusNumeric 5.0E9 {ok}", new BAbsTimeToStatusNumeric(), big, sn(0, NUL));
    // A null AbsTime keeps the old text with null status; a real time gives its default text and
    // zone.
    eq("StatusString old {null}", new BAbsTimeToStatusString(), BAbsTime.NULL, ss());
    eq("StatusString 2023-11-14T22:13:20.123UTC {ok}", new BAbsTimeToStatusString(), abs, ss());
    // With the format property emptied, the timeFormat facet supplies the pattern.
    eq("StatusString 22:13:20.123 {ok}", with(new BAbsTimeToStatusString(), "format", BString.DEFAULT), abs, ss(),
      BFacets.make("timeFormat", "HH:mm:ss"));
    eq("String null", new BAbsTimeToString(), BAbsTime.NULL, S);
    // The format property's pattern is used, and its Z still prints the zone even though the
    // showTimeZone facet is false.
    eq("String 14 Nov 2023 10:13:20.123 PM UTC",
      with(new BAbsTimeToString(), "format", BString.make("D MMM YYYY h:mm:ss a Z")), abs, S,
      BFacets.make("showTimeZone", false));
    // With the format property left as it is, a timeFormat facet of "HH" does not change the
    // default output.
    eq("String 2023-11-14T22:13:20.123UTC", new BAbsTimeToString(), abs, S, BFacets.make("timeFormat", "HH"));
    assertSame(BTime.DEFAULT, run(new BAbsTimeToTime(), BAbsTime.NULL, BTime.DEFAULT, null));
    eq("Time 22:13:20.123", new BAbsTimeToTime(), abs, BTime.DEFAULT);

    BTime time = BTime.make(BRelTime.make(49_323_004L)); // 13:42:03.004
    // The time of day is joined to a current date. The result keeps the same time and lies within
    // one day of now.
    BAbsTime today = (BAbsTime)run(new BTimeToAbsTime(), time, BAbsTime.NULL, null);
    assertEquals(time, BTime.make(today));
    assertTrue(Math.abs(today.getMillis() - System.currentTimeMillis()) < 86_400_000L);
    // The number is the millis since midnight, 49323004, which is the value the BTime was made
    // from.
    eq("Integer 49323004", new BTimeToNumber(), time, I);
    eq("Long 49323004", new BTimeToNumber(), time, L);
    eq("Float 4.9323004E7", new BTimeToNumber(), time, FL);
    eq("Double 4.9323004E7", new BTimeToNumber(), time, D);
    eq("String 13:42:03.004", new BTimeToString(), time, S);
    // The "hh a" pattern turns 13:42 into "01 PM".
    eq("String 01 PM", with(new BTimeToString(), "format", BString.make("hh a")), time, S);

    BRelTime rel = BRelTime.make(3_723_004L); // 1:02:03.004
    eq("Integer 2147483647", new BRelTimeToNumber(), BRelTime.make(5_000_000_000L), I);
    eq("Integer 3723004", new BRelTimeToNumber(), rel, I);
    eq("Long 3723004", new BRelTimeToNumber(), rel, L);
    eq("Float 3723004.0", new BRelTimeToNumber(), rel, FL);
    eq("Double 3723004.0", new BRelTimeToNumber(), rel, D);
    eq("StatusNumeric 3723004.0 {ok}", new BRelTimeToStatusNumeric(), rel, sn(0, NUL));
    // The output still shows seconds even though the showSeconds facet is false.
    eq("StatusString 1:02:03.004 {ok}", new BRelTimeToStatusString(), rel, ss(), BFacets.make("showSeconds", false));
    eq("String 1:02:03.004", new BRelTimeToString(), rel, S);

    // A NaN source gives AbsTime millis 0, not the target.
    eq("AbsTime 0", new BNumberToAbsTime(), BFloat.NaN, abs);
    eq("AbsTime 0", new BNumberToAbsTime(), BDouble.NaN, abs);
    eq("AbsTime 1700000000123", new BNumberToAbsTime(), BDouble.make(1_700_000_000_123d), BAbsTime.NULL);
    // NaN gives BTime.DEFAULT, not the target time.
    assertSame(BTime.DEFAULT, run(new BNumberToTime(), BDouble.NaN, time, null));
    eq("Time 01:02:03.004", new BNumberToTime(), BLong.make(3_723_004L), BTime.DEFAULT);
    // 90000000 ms is 25 hours, and the result wraps past midnight to 01:00:00.000.
    eq("Time 01:00:00.000", new BNumberToTime(), BDouble.make(90_000_000d), BTime.DEFAULT);
    // NaN gives the target back here, unlike for AbsTime and Time. 1500.7 drops its fraction and
    // becomes 1500 ms.
    eq("to", new BNumberToRelTime(), BFloat.NaN, rel);
    eq("RelTime 1500", new BNumberToRelTime(), BDouble.make(1500.7), rel);
    // Null status gives AbsTime 0 but returns a RelTime target unchanged.
    eq("AbsTime 0", new BStatusNumericToAbsTime(), sn(5, NUL), abs);
    eq("AbsTime 1700000000123", new BStatusNumericToAbsTime(), sn(1_700_000_000_123d, OK), BAbsTime.NULL);
    eq("to", new BStatusNumericToRelTime(), sn(5, NUL), rel);
    eq("RelTime 2500", new BStatusNumericToRelTime(), sn(2500, OK), rel);
  }

  @Test
  void objectsToText()
  {
    BStatusNumeric value = sn(2.5, FAULT);
    eq("String 5", new BObjectToString(), BInteger.make(5), S);
    // The format fills in %value% and %status%. The precision facet 2 turns 2.5 into "2.50".
    eq("String v=2.50 s={fault}",
      with(new BObjectToString(), "format", BFormat.make("v=%value% s=%status%")), value, S,
      BFacets.make("precision", BInteger.make(2)));
    eq("String true {ok}", new BValueToString(), sb(true, OK), S);
    // A default format or a null ord gives BString.DEFAULT, not the target. A status string target
    // keeps its old text with null status.
    assertSame(BString.DEFAULT, run(new BFormatToString(), BFormat.DEFAULT, S, null));
    eq("String %a%", new BFormatToString(), BFormat.make("%a%"), S);
    eq("StatusString old {null}", new BFormatToStatusString(), BFormat.DEFAULT, ss());
    eq("StatusString %a% {ok}", new BFormatToStatusString(), BFormat.make("%a%"), ss());
    assertSame(BString.DEFAULT, run(new BOrdToString(), BOrd.NULL, S, null));
    eq("String station:|h:1", new BOrdToString(), BOrd.make("station:|h:1"), S);
    eq("StatusString old {null}", new BOrdToStatusString(), BOrd.NULL, ss());
    eq("StatusString station:|h:1 {ok}", new BOrdToStatusString(), BOrd.make("station:|h:1"), ss());

    // The fixed converter always returns the target, whatever the source.
    eq("to", new BFixedSimple(), BInteger.make(1), BString.make("fixed"));
    BString a = BString.make("a");
    // A source of the target's type comes back itself. A number converts across number types by
    // dropping the fraction (2.9 becomes 2). A string cannot become an Integer, so the target
    // comes back.
    assertSame(a, run(new BPassThrough(), a, S, null));
    eq("Integer 2", new BPassThrough(), BDouble.make(2.9), I);
    eq("Float 7.0", new BPassThrough(), BLong.make(7), FL);
    eq("to", new BPassThrough(), a, I);
  }

  @Test
  void numberTargetsOfOtherTypesAreRejected()
  {
    // Number converters throw when the target is not numeric. This holds even for NaN, an
    // unparsable string or null status, which would otherwise return or fill the target.
    assertThrows(IllegalStateException.class, () -> run(new BBooleanToNumber(), T, S, null));
    assertThrows(IllegalStateException.class, () -> run(new BNumberToNumber(), BDouble.NaN, S, null));
    assertThrows(IllegalStateException.class, () -> run(new BNumberToNumber(), I, S, null));
    assertThrows(IllegalStateException.class, () -> run(new BStringToNumber(), BString.make("1"), T, null));
    assertThrows(IllegalStateException.class, () -> run(new BStringToNumber(), BString.make("x"), T, null));
    assertThrows(IllegalStateException.class, () -> run(new BStatusEnumToNumber(), se(1, NUL), S, null));
  }
}
