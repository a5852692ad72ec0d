// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package com.tridium.expressions;

/** An expression that can copy itself. */
public interface IExpression
{
}
