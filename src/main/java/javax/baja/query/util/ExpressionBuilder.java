/*
 * Builds a compound query expression by folding each added expression onto the current one as a
 * binary node, so calls nest to the left: starting from a, and(b).or(c) gives ((a and b) or c).
 */
package javax.baja.query.util;

import com.tridium.query.expression.BBinary;

import javax.baja.query.BExpression;

/**
 * ExpressionBuilder joins expressions with "and" and "or", left to right.
 */
public class ExpressionBuilder
{
  public ExpressionBuilder(BExpression expression)
  {
    this.expression = expression;
  }

  public ExpressionBuilder and(BExpression expr)
  {
    expression = new BBinary(expression, "and", expr);
    return this;
  }

  public ExpressionBuilder or(BExpression expr)
  {
    expression = new BBinary(expression, "or", expr);
    return this;
  }

  /**
   * The expression built so far.
   */
  public BExpression getExpression()
  {
    return expression;
  }

  private BExpression expression;
}
