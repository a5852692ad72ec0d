/*
 * Tests the query object model without executing it. It covers how BQuery's select, from, where,
 * groupBy, having and orderBy add to or replace each clause, and how reset removes them all. It
 * also checks how expression nodes normalize field paths and operators, and how newExprCopy yields
 * an independent copy.
 */
package javax.baja.query;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.query.BOrderByCol;
import com.tridium.query.BProjCol;
import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BFunction;
import com.tridium.query.expression.BSimpleExpr;
import com.tridium.query.expression.BUnary;

import javax.baja.query.expression.BListExpression;
import javax.baja.query.util.ExpressionBuilder;
import javax.baja.query.util.Predicates;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.util.BFolder;
import javax.baja.util.BTypeSpec;
import org.junit.jupiter.api.Test;

class QueryModelTest
{
  @Test
  void clausesAreBuiltReplacedAndReset()
  {
    BQuery q = new BQuery();
    assertFalse(q.hasProjection() || q.hasExtent() || q.hasPredicate() || q.hasGrouping() || q.hasHaving() || q.hasOrdering());

    // select with an expression appends a column, and a BProjCol can carry an alias.
    q.select(new BField("name"));
    q.select(new BProjCol(new BField("value")).as("v"));
    BProjectionColumn[] cols = q.getProjection().getProjectionColumns();
    assertEquals(2, cols.length);
    assertEquals("name", ((BField)cols[0].getColumnExpression()).getField());
    assertEquals("v", cols[1].getAlias());
    BProjection projection = new BProjection().add(new BProjCol(new BField("other"))).distinct();
    // select with a whole projection replaces the existing one, so one BProjection child remains.
    q.select(projection);
    assertSame(projection, q.getProjection());
    assertTrue(q.getProjection().isDistinct());
    assertEquals(1, q.getChildren(BProjection.class).length);

    q.from(BExtent.make(BFolder.TYPE));
    assertArrayEquals(new String[] { "baja:Folder" }, q.getExtent().list());
    assertFalse(q.getExtent().isBaseExtent());
    // A single extent counts as a base extent; a type extent does not.
    q.from(new BSingleExtent());
    assertTrue(q.getExtent().isBaseExtent());
    assertEquals(1, q.getChildren(BExtent.class).length);

    BExpression eq = Predicates.eq("name", BString.make("a"));
    q.where(eq);
    assertSame(eq, q.getPredicate().getPredicateExpr());
    // ExpressionBuilder nests left to right: (a and b) or c.
    q.where(new ExpressionBuilder(new BField("a")).and(new BField("b")).or(new BField("c")));
    BBinary or = (BBinary)q.getPredicate().getPredicateExpr();
    assertEquals("or", or.op());
    assertEquals("and", ((BBinary)or.lhs()).op());
    assertEquals("c", ((BField)or.rhs()).getField());
    // An empty predicate makes hasPredicate false, but the predicate child stays in place.
    q.where(new BPredicate());
    assertFalse(q.hasPredicate());
    assertEquals(1, q.getChildren(BPredicate.class).length);

    q.groupBy(BGrouping.make(new BGroupByColumn(new BField("kind"))));
    // The second groupBy replaces the first, so 2 columns remain, not 3.
    q.groupBy(new BGrouping().add(new BGroupByColumn(new BField("a"))).add(new BGroupByColumn(new BField("b"))));
    assertEquals(2, q.getGrouping().getGroupByColumns().length);
    q.having(new BFunction("COUNT", new BExpression[] { new BField("a") }));
    // An empty having makes hasHaving false, while getHaving still returns a node.
    q.having(new BHaving());
    assertFalse(q.hasHaving());
    assertNotNull(q.getHaving());

    q.orderBy(BOrdering.make(new BOrderByCol(new BField("a")).desc()));
    assertFalse(q.getOrdering().getOrderByColumns()[0].isAscending());
    // The last call wins, so desc().asc() ends up ascending.
    q.orderBy(new BOrdering().add(new BOrderByCol(new BField("b")).desc().asc()));
    assertTrue(q.getOrdering().getOrderByColumns()[0].isAscending());
    assertEquals(1, q.getChildren(BOrdering.class).length);

    // where and having return the query, so calls can be chained. reset returns the same query
    // with no query-node children left.
    q.where(new BField("y")).having(new BField("x"));
    assertSame(q, q.reset());
    assertFalse(q.hasProjection() || q.hasExtent() || q.hasPredicate() || q.hasGrouping() || q.hasHaving() || q.hasOrdering());
    assertEquals(0, q.getChildren(BQueryNode.class).length);
  }

  @Test
  void expressionsAndCopies()
  {
    // Each part is trimmed and the parts are joined with dots. A dotted string is split back into
    // trimmed parts.
    BField parts = new BField(new String[] { " point ", "out", "value " });
    assertEquals("point.out.value", parts.getField());
    assertArrayEquals(new String[] { "a", "b" }, new BField(" a . b ").getParts());

    BUnary prefix = new BUnary("NOT", new BField("a"));
    // A third argument of true marks the operator as postfix.
    BUnary postfix = new BUnary("IS NULL", new BField("a"), true);
    assertFalse(prefix.isPostfix());
    assertTrue(postfix.isPostfix());
    assertEquals("a", ((BField)postfix.operand()).getField());

    BFunction f = new BFunction("SUM", BInteger.TYPE.getTypeSpec(), new BExpression[] { new BField("a"), new BField("b") });
    assertEquals("SUM", f.getFunctionName());
    assertEquals(2, f.getParameters().length);
    assertFalse(f.isDistinct());
    assertTrue(f.distinct().isDistinct());
    // An explicit type spec sets the function type. Without one, AVG and the no-argument function
    // both report Double.
    assertSame(BInteger.TYPE, f.getFunctionType());
    assertSame(BDouble.TYPE, new BFunction("AVG", new BExpression[0]).getFunctionType());
    assertEquals(BTypeSpec.make("baja:Double"), new BFunction().getReturnType());

    BListExpression list = new BListExpression();
    assertTrue(list.isEmpty());
    list.add(new BSimpleExpr(BInteger.make(1))).add(new BSimpleExpr(BInteger.make(2)));
    assertEquals(BInteger.make(2), ((BSimpleExpr)list.getExpressions()[1]).getSimpleValue());

    // The operator text is trimmed, so " > " is stored as ">".
    BBinary b = new BBinary(new BField("a"), " > ", new BSimpleExpr(BInteger.make(3)));
    assertEquals(">", b.op());
    // The copy is deep. Its operands are new objects, so renaming the copy's field leaves the
    // original's "a" unchanged.
    BBinary copy = (BBinary)b.newExprCopy();
    assertNotSame(b, copy);
    assertNotSame(b.lhs(), copy.lhs());
    assertEquals("a", ((BField)copy.lhs()).getField());
    assertEquals(BInteger.make(3), ((BSimpleExpr)copy.rhs()).getSimpleValue());
    ((BField)copy.lhs()).setFieldPath("z");
    assertEquals("a", ((BField)b.lhs()).getField());
  }
}
