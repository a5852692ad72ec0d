/*
 * Static factories that wrap an expression in a projection column and put one column into a new
 * projection. The class holds no state, and its private constructor keeps it from being
 * instantiated.
 */
package javax.baja.query.util;

import com.tridium.query.BProjCol;

import javax.baja.query.BExpression;
import javax.baja.query.BProjection;
import javax.baja.query.BProjectionColumn;

/**
 * Factory methods for query columns.
 */
public final class Columns
{
  private Columns()
  {
  }

  /**
   * A projection column of the expression.
   */
  public static BProjectionColumn make(BExpression columnExpr)
  {
    return new BProjCol(columnExpr);
  }

  /**
   * A projection holding the column.
   */
  public static BProjection projection(BProjectionColumn column)
  {
    return new BProjection().add(column);
  }
}
