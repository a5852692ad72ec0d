/*
 * Static factory for equality predicates. eq builds a binary "=" node of a field reference and a
 * simple value. Its cast throws ClassCastException for any value that is not a BSimple.
 */
package javax.baja.query.util;

import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BSimpleExpr;

import javax.baja.query.BExpression;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

/**
 * Factory methods for predicate expressions.
 */
public final class Predicates
{
  private Predicates()
  {
  }

  /**
   * The predicate "field = value": a BBinary of a BField and a BSimpleExpr.
   */
  public static BExpression eq(String field, BObject value)
  {
    return new BBinary(new BField(field), "=", new BSimpleExpr((BSimple)value));
  }
}
