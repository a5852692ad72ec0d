/*
 * Tests the query engine against a running station. An engine comes from the station's component
 * space, and a query compiled against a base ord lists the components under that base that match
 * its extent and predicate. Each test keeps its station in the field, so the AfterEach hook can
 * stop it. Results are read from the cursor as component names, in cursor order.
 */
package javax.baja.query;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.tridium.query.BQueryEngine;
import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BSimpleExpr;
import com.tridium.query.expression.BUnary;

import javax.baja.naming.BOrd;
import javax.baja.query.util.ExpressionBuilder;
import javax.baja.query.util.Predicates;
import javax.baja.space.BComponentSpaceQueryEngine;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.Cursor;
import javax.baja.util.BFolder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class QueryEngineTest
{
  @AfterEach
  void stop()
  {
    // The field is null if a test ends before creating its station.
    if (station != null) station.stop();
  }

  @Test
  void engineComesFromTheSpace()
  {
    // A null space gives no engine at all.
    assertNull(BQueryEngine.make(null));
    station = new BStation();
    station.start();
    assertTrue(BQueryEngine.make(station.getComponentSpace()) instanceof BComponentSpaceQueryEngine);
    BQueryEngine engine = BQueryEngine.make(station.getComponentSpace());
    // A query with no clauses fails to compile, with or without a base ord.
    assertThrows(QueryRuntimeException.class, () -> engine.compile(new BQuery(), BOrd.NULL));
    assertThrows(QueryRuntimeException.class, () -> engine.compile(new BQuery()));
  }

  @Test
  void compiledQueryListsMatchingComponents()
  {
    station = new BStation();
    BFolder folder = new BFolder();
    station.add("folder", folder);
    for (int i = 1; i <= 4; i++)
    {
      BSimpleExpr item = new BSimpleExpr(BInteger.make(i));
      folder.add("item" + i, item);
    }
    folder.add("text", new BSimpleExpr(BString.make("t")));
    // This component matches the predicate but lies outside the folder, so queries based on the
    // folder must leave it out.
    station.add("outside", new BSimpleExpr(BInteger.make(2)));
    station.start();
    BQueryEngine engine = BQueryEngine.make(station.getComponentSpace());
    BOrd base = folder.getHandleOrd();

    // The predicate is simple >= 2 AND NOT simple = 3. Over item1 to item4 that keeps item2 and
    // item4. The string "t" does not pass.
    BQuery q = new BQuery().from(BExtent.make(BSimpleExpr.TYPE)).where(
      new ExpressionBuilder(new BBinary(new BField("simple"), ">=", new BSimpleExpr(BInteger.make(2))))
        .and(new BUnary("not", Predicates.eq("simple", BInteger.make(3)))));
    assertEquals(List.of("item2", "item4"), names(engine.compile(q, base).execute().cursor()));

    // where replaces the predicate and keeps the extent. Now simple = 1 matches item1, and simple
    // = "t" matches text.
    q.where(new ExpressionBuilder(Predicates.eq("simple", BInteger.make(1))).or(Predicates.eq("simple", BString.make("t"))));
    assertEquals(List.of("item1", "text"), names(engine.compile(q, base).execute().cursor()));

    // An empty predicate matches every folder. Based at the station, that is just "folder".
    q.from(BExtent.make(BFolder.TYPE)).where(new BPredicate());
    assertEquals(List.of("folder"), names(engine.compile(q, station.getHandleOrd()).execute().cursor()));
  }

  private static List<String> names(Cursor<BObject> c)
  {
    List<String> list = new ArrayList<>();
    while (c.next()) list.add(((javax.baja.sys.BComponent)c.get()).getName());
    return list;
  }

  private BStation station;
}
