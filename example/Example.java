import com.tridium.query.BQueryEngine;
import com.tridium.query.expression.BField;

import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.converters.BBooleanToNumber;
import javax.baja.converters.BNumberToString;
import javax.baja.converters.BStringToStatusNumeric;
import javax.baja.query.BExtent;
import javax.baja.query.BQuery;
import javax.baja.query.util.Predicates;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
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
    System.out.println("== converters");
    System.out.println("true -> int: " + new BBooleanToNumber().convert(BBoolean.TRUE, BInteger.DEFAULT, null));
    BNumberToString numberToString = new BNumberToString();
    numberToString.setFormat("0.00");
    System.out.println("3.14159 -> string: " + numberToString.convert(BDouble.make(3.14159), BString.DEFAULT, null));
    BStatusNumeric sn = (BStatusNumeric)new BStringToStatusNumeric().convert(BString.make("42.5"), new BStatusNumeric(), null);
    System.out.println("\"42.5\" -> status numeric: " + sn.toString(null));
    System.out.println("== chart");
    System.out.println("column identifier: " + BColumnIdentifier.makeTableColumn("temperature").encodeToString());

    BStation station = new BStation();
    BFolder folder = new BFolder();
    station.add("queries", folder);
    for (String name : new String[] { "x", "y", "z" })
    {
      BQuery q = new BQuery();
      q.select(new BField("name"));
      folder.add(name, q);
    }
    station.start();
    try
    {
      System.out.println("== query");
      BQuery query = new BQuery().from(BExtent.make(BQuery.TYPE)).where(Predicates.eq("projection.distinct", javax.baja.sys.BBoolean.FALSE));
      Cursor<BObject> rows = BQueryEngine.make(station.getComponentSpace()).compile(query, station.getHandleOrd()).execute().cursor();
      while (rows.next()) System.out.println("row: " + rows.get() + " " + ((javax.baja.sys.BComponent)rows.get()).getHandleOrd());
    }
    finally
    {
      station.stop();
    }
  }
}
