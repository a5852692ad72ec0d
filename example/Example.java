import com.tridium.query.BQueryEngine;
import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BSimpleExpr;

import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.converters.BBooleanToNumber;
import javax.baja.converters.BNumberToString;
import javax.baja.converters.BStringToStatusNumeric;
import javax.baja.query.BExtent;
import javax.baja.query.BQuery;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.Cursor;
import javax.baja.util.BFolder;

/**
 * The host's part: builds the project's components, runs one pass of each area and
 * prints what comes back.
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    converters();
    query();
    alarms();
  }

  static void converters() throws Exception
  {
    System.out.println("== converters");
    System.out.println("true -> int: " + new BBooleanToNumber().convert(BBoolean.TRUE, BInteger.DEFAULT, null));
    BNumberToString numberToString = new BNumberToString();
    numberToString.setFormat("0.00");
    System.out.println("3.14159 -> string: " + numberToString.convert(BDouble.make(3.14159), BString.DEFAULT, null));
    BStatusNumeric sn = (BStatusNumeric)new BStringToStatusNumeric().convert(BString.make("42.5"), new BStatusNumeric(), null);
    System.out.println("\"42.5\" -> status numeric: " + sn.toString(null));
    System.out.println("column identifier: " + BColumnIdentifier.makeTableColumn("temperature").encodeToString());
  }

  static void query()
  {
    BStation station = new BStation();
    BFolder values = new BFolder();
    station.add("values", values);
    for (int i = 1; i <= 5; i++) values.add("value" + i, new BSimpleExpr(BInteger.make(i * 10)));
    station.start();
    try
    {
      System.out.println("== query: values over 25");
      BQuery query = new BQuery()
        .from(BExtent.make(BSimpleExpr.TYPE))
        .where(new BBinary(new BField("simple"), ">", new BSimpleExpr(BInteger.make(25))));
      BQueryEngine engine = BQueryEngine.make(station.getComponentSpace());
      Cursor<BObject> rows = engine.compile(query, values.getHandleOrd()).execute().cursor();
      while (rows.next())
      {
        BComponent row = (BComponent)rows.get();
        System.out.println(row.getName() + " = " + row.get("simple"));
      }
    }
    finally
    {
      station.stop();
    }
  }

  /** A numeric point with an out-of-range extension raises alarms; a recipient prints them. */
  static void alarms()
  {
    System.out.println("== alarms");
    javax.baja.sys.BStation station = new javax.baja.sys.BStation();
    javax.baja.alarm.BAlarmService service = new javax.baja.alarm.BAlarmService();
    javax.baja.alarm.BAlarmClass hvac = new javax.baja.alarm.BAlarmClass();
    service.add("hvac", hvac);
    station.add("alarmService", service);
    java.util.List<javax.baja.alarm.BAlarmRecord> handled = new java.util.ArrayList<>();
    javax.baja.alarm.BAlarmRecipient printer = new javax.baja.alarm.BAlarmRecipient()
    {
      public void handleAlarm(javax.baja.alarm.BAlarmRecord rec)
      {
        handled.add(rec);
        System.out.println("handled: " + rec.getSourceState() + " from " + rec.getSource()
          + " class " + rec.getAlarmClass() + " data " + rec.getAlarmData());
      }
    };
    printer.add(null, new javax.baja.sys.BLink(hvac, "alarm", "routeAlarm"));
    station.add("printer", printer);
    javax.baja.control.BNumericPoint zoneTemp = new javax.baja.control.BNumericPoint();
    javax.baja.alarm.ext.BAlarmSourceExt ext = new javax.baja.alarm.ext.BAlarmSourceExt();
    javax.baja.alarm.ext.offnormal.BOutOfRangeAlgorithm range = new javax.baja.alarm.ext.offnormal.BOutOfRangeAlgorithm();
    range.setHighLimit(80);
    range.setLowLimit(50);
    range.setDeadband(2);
    range.setHighLimitText(javax.baja.util.BFormat.make("zone too warm"));
    ext.setOffnormalAlgorithm(range);
    ext.setAlarmClass("hvac");
    ext.setToOffnormalText(javax.baja.util.BFormat.make("zone temperature %out.value%"));
    zoneTemp.add("alarmExt", ext);
    station.add("zoneTemp", zoneTemp);
    station.start();
    try
    {
      for (double v : new double[] { 70, 85, 79, 75, 40, 60 })
      {
        System.out.println("zoneTemp = " + v);
        zoneTemp.setOut(v);
      }
      System.out.println("alarm state: " + ext.getAlarmState() + ", alarms counted: " + ext.getAlarmTimes().getCount());
      javax.baja.alarm.BAlarmRecord first = handled.get(0);
      printer.routeAlarmAck(first);
      System.out.println("acked: " + first.isAcknowledged() + ", ext ack time set: " + !ext.getAlarmTimes().getAckTime().isNull());
      System.out.println("local:|station:|alarm: -> " + javax.baja.naming.BOrd.make("local:|station:|alarm:").get().getType());
    }
    finally
    {
      station.stop();
    }
  }
}
