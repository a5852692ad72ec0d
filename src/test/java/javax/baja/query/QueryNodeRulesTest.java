/*
 * Checks the rules on which children query nodes accept. A projection column checks the kind and
 * number of children it is given only while it runs inside a started station. Projections and list
 * expressions refuse the wrong kind of child even when nothing is running. A station is started
 * only where the running state matters, and is stopped after each test.
 */
package javax.baja.query;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.query.BProjCol;
import com.tridium.query.expression.BField;

import javax.baja.query.expression.BListExpression;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.BFolder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class QueryNodeRulesTest
{
  @AfterEach
  void stop()
  {
    // Only the first test starts a station, so the field stays null in the other tests.
    if (station != null) station.stop();
  }

  @Test
  void columnOfRunningQueryTakesOneExpression()
  {
    BQuery q = new BQuery().select(new BField("a"));
    // The column is taken before the query is mounted. The isRunning check below shows that this
    // same reference became part of the running tree.
    BProjCol col = (BProjCol)q.getProjection().getProjectionColumns()[0];
    station = new BStation();
    station.add("query", q);
    station.start();
    assertTrue(col.isRunning());

    LocalizableRuntimeException type = assertThrows(LocalizableRuntimeException.class, () -> col.add(null, BString.make("x")));
    // The exact message texts are asserted, so rewording the rule breaks this test.
    assertEquals("baja:ProjCol cannot hold a baja:String: only a baja:Expression may be added", type.getMessage());
    LocalizableRuntimeException capacity = assertThrows(LocalizableRuntimeException.class, () -> col.add(null, new BField("b")));
    assertEquals("baja:ProjCol holds at most 1 expression", capacity.getMessage());
    // Both refused adds left the original expression in place.
    assertEquals("a", ((BField)col.getColumnExpression()).getField());

    // Replacing the single expression is allowed even though adding a second one is refused.
    col.setColumnExpression(new BField("c"));
    assertEquals("c", ((BField)col.getColumnExpression()).getField());
  }

  @Test
  void columnNotRunningChecksNothing()
  {
    BProjCol col = new BProjCol(new BField("a"));
    col.add(null, new BField("b"));
    col.add(null, BString.make("x"));
    // The count is 2, for "a" and "b". The string was accepted as a child but is not an
    // expression.
    assertEquals(2, col.getChildren(BExpression.class).length);
  }

  @Test
  void projectionsAndListsTakeOnlyTheirKind()
  {
    BProjection projection = new BProjection();
    // Unlike the column, a projection refuses a wrong kind of child without being started.
    assertThrows(IllegalArgumentException.class, () -> projection.add(null, new BField("a")));
    projection.add(new BProjCol(new BField("a")));
    assertEquals(1, projection.getProjectionColumns().length);

    BListExpression list = new BListExpression();
    assertThrows(IllegalArgumentException.class, () -> list.add(null, new BFolder()));
    list.add(new BField("a"));
    assertEquals(1, list.getExpressions().length);
  }

  private BStation station;
}
