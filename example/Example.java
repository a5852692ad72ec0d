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
}
