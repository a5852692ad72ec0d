// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.space;

import java.util.ArrayList;
import java.util.List;

import javax.baja.collection.AbstractCursor;
import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.query.BExtent;
import javax.baja.query.BQuery;
import javax.baja.query.QueryRuntimeException;
import javax.baja.query.expression.BBinaryExpression;
import javax.baja.query.expression.BFieldExpression;
import javax.baja.query.expression.BSimpleExpression;
import javax.baja.query.expression.BUnaryExpression;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.query.BICompiledQuery;
import com.tridium.query.BQueryEngine;

/**
 * The component space's plain query engine: lists the components under the base ORD whose
 * type is one of the extent's types (any type for a base extent) and that match the
 * predicate. Predicates: a field compared with a value or field (= != < <= > >=; values of
 * different kinds are not ordered), and, or, not.
 */
@NiagaraType(agent = @AgentOn(types = "baja:ComponentSpace"))
public class BComponentSpaceQueryEngine
  extends BQueryEngine
{
  public static final Type TYPE = Sys.loadType(BComponentSpaceQueryEngine.class);
  public Type getType() { return TYPE; }

  protected BICompiledQuery doCompile(BQuery query) { return new Compiled(query, baseOrd); }

  static final class Compiled
    extends BObject
    implements BICompiledQuery
  {
    Compiled(BQuery query, BOrd base)
    {
      this.query = query;
      this.base = base;
    }

    public BITable execute() { return execute(null); }

    public BITable execute(Context cx)
    {
      BExtent extent = query.getExtent();
      Type[] types = extent != null && extent.isTypedExtent() ? extent.asTypedExtent().listTypes() : new Type[0];
      BExpression predicate = query.hasPredicate() ? query.getPredicate().getPredicateExpr() : null;
      List<BObject> rows = new ArrayList<>();
      collect((BComponent)base.get(), types, predicate, rows);
      return new Table(rows);
    }

    private void collect(BComponent parent, Type[] types, BExpression predicate, List<BObject> rows)
    {
      for (BComponent c : parent.getChildren(BComponent.class))
      {
        if (isOfType(c, types) && (predicate == null || truth(eval(predicate, c)))) rows.add(c);
        collect(c, types, predicate, rows);
      }
    }

    private static boolean isOfType(BComponent c, Type[] types)
    {
      if (types.length == 0) return true;
      for (Type t : types)
        if (c.getType().is(t)) return true;
      return false;
    }

    private static BObject eval(BExpression e, BComponent row)
    {
      if (e instanceof BSimpleExpression) return ((BSimpleExpression)e).getSimpleValue();
      if (e instanceof BFieldExpression)
      {
        BObject v = row;
        for (String name : ((BFieldExpression)e).getField().split("\\."))
          v = v instanceof BComplex ? ((BComplex)v).get(name) : null;
        return v;
      }
      if (e instanceof BUnaryExpression)
      {
        String op = ((BUnaryExpression)e).op().toLowerCase();
        if (op.equals("not") || op.equals("!"))
          return BBoolean.make(!truth(eval(((BUnaryExpression)e).operand(), row)));
      }
      if (e instanceof BBinaryExpression)
      {
        BBinaryExpression b = (BBinaryExpression)e;
        String op = b.op().toLowerCase();
        if (op.equals("and")) return BBoolean.make(truth(eval(b.lhs(), row)) && truth(eval(b.rhs(), row)));
        if (op.equals("or")) return BBoolean.make(truth(eval(b.lhs(), row)) || truth(eval(b.rhs(), row)));
        BObject l = eval(b.lhs(), row), r = eval(b.rhs(), row);
        if (l == null || r == null) return BBoolean.make(op.equals("!=") || op.equals("<>") ? l != r : false);
        switch (op)
        {
          case "=": case "==": return BBoolean.make(same(l, r));
          case "!=": case "<>": return BBoolean.make(!same(l, r));
        }
        if (!(l instanceof BNumber && r instanceof BNumber) && l.getClass() != r.getClass()) return BBoolean.FALSE;
        switch (op)
        {
          case "<": return BBoolean.make(compare(l, r) < 0);
          case "<=": return BBoolean.make(compare(l, r) <= 0);
          case ">": return BBoolean.make(compare(l, r) > 0);
          case ">=": return BBoolean.make(compare(l, r) >= 0);
        }
      }
      // Any operator other than not, and, or and the six comparisons ends the query with
      // QueryRuntimeException in this stub. Real BQL also accepts operators such as like.
      throw new QueryRuntimeException("unsupported expression " + e.getType());
    }

    private static boolean same(BObject l, BObject r)
    {
      if (l instanceof BNumber && r instanceof BNumber) return compare(l, r) == 0;
      return l.equals(r) || l.toString().equals(r.toString());
    }

    private static int compare(BObject l, BObject r)
    {
      if (l instanceof BNumber && r instanceof BNumber)
        return Double.compare(((BNumber)l).getDouble(), ((BNumber)r).getDouble());
      return l.toString().compareTo(r.toString());
    }

    private static boolean truth(BObject v) { return v instanceof BBoolean && ((BBoolean)v).getBoolean(); }

    private final BQuery query;
    private final BOrd base;
  }

  static final class Table
    extends BObject
    implements BITable
  {
    Table(List<BObject> rows) { this.rows = rows; }

    public Cursor<BObject> cursor()
    {
      return new AbstractCursor<BObject>()
      {
        protected boolean advanceCursor() { return ++index < rows.size(); }

        protected BObject doGet() { return rows.get(index); }

        private int index = -1;
      };
    }

    private final List<BObject> rows;
  }
}
