package javax.baja.query;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.util.Columns;
import javax.baja.query.util.ExpressionBuilder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * BQuery represents an object (table) model query.  A query
 * is composed of two parts - an *extent* and an *operation*.
 * The extent provides the base set of objects for the query
 * to operate on.
 *
 * The query is built from these clauses:
 *   - SELECT: reduce defined by BQuery's projection
 *   - FROM: define the objects to query against
 *   - WHERE: restrict the extent to a subset of objects, typically
 *            by defining an arbitrary predicate using boolean logic
 *   - GROUP BY: group result rows
 *   - HAVING: filter based on GROUP BY groups
 *   - ORDER BY: sorting the results
 */
@NiagaraType
public class BQuery
  extends BQueryNode
{
////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public BQuery reset()
  {
    // projection
    if (hasProjection())
      remove(getProjection());
    
    // predicate
    if (hasPredicate())
      remove(getPredicate());
    
    // grouping
    if (hasGrouping())
      remove(getGrouping());
    
    // having
    if (hasHaving())
      remove(getHaving());
    
    // orderby
    if (hasOrdering())
      remove(getOrdering());
    
    // extent
    if (hasExtent())
      remove(getExtent());
    
    return this;
  }

////////////////////////////////////////////////////////////////
// SELECT/PROJECTION
////////////////////////////////////////////////////////////////

  public BQuery select(BProjection projection)
  {
    // remove current projection
    if (hasProjection())
      remove(getProjection());
    
    // set the new one
    add("projection", projection);
    return this;
  }

  /**
   * Append a projection column.  If a projection clause doesn't
   * already exist in the query, then one will be created.
   */
  public BQuery select(BProjectionColumn column)
  {
    if (hasProjection())
      getProjection().add(column);
    else
      select(Columns.projection(column));

    return this;
  }

  public BQuery select(BExpression columnExpr)
  {
    return select(Columns.make(columnExpr));
  }

  public boolean hasProjection()
  {
    return getProjection() != null;
  }
  
  public BProjection getProjection()
  {
    BProjection[] p = getChildren(BProjection.class);
    return (p.length == 0) ? null : p[0];
  }

////////////////////////////////////////////////////////////////
// FROM/EXTENT
////////////////////////////////////////////////////////////////

  public BQuery from(BExtent extent)
  {
    // remove the extent if it already exists
    if (hasExtent())
      remove(getExtent());
    
    // add the new extent to the query
    add("extent", extent);
    return this;
  }

  public boolean hasExtent()
  {
    return getExtent() != null;
  }
  
  public BExtent getExtent()
  {
    BExtent[] e = getChildren(BExtent.class);
    return (e.length == 0) ? null : e[0];
  }
  
////////////////////////////////////////////////////////////////
// WHERE/PREDICATE
////////////////////////////////////////////////////////////////

  public BQuery where(BPredicate predicate)
  {
    // remove any existing predicate
    BPredicate p = getPredicate();
    if (p != null)
      remove(p);
    
    // add the predicate
    add("predicate", predicate);
    return this;
  }  

  public final BQuery where(BExpression predicateExpr)
  {
    return where(new BPredicate(predicateExpr));
  }

  public final BQuery where(ExpressionBuilder builder)
  {
    return where(builder.getExpression());
  }
  
  public boolean hasPredicate()
  {
    BPredicate p = getPredicate();
    return (p != null) && (p.getPredicateExpr() != null);
  }
  
  public BPredicate getPredicate()
  {
    BPredicate[] p = getChildren(BPredicate.class);
    return (p.length == 0) ? null : p[0];
  }

////////////////////////////////////////////////////////////////
// GROUP BY/GROUPING
////////////////////////////////////////////////////////////////

  public BQuery groupBy(BGrouping grouping)
  {
    // remove any existing grouping
    if (hasGrouping())
      remove(getGrouping());
    
    // set the new grouping
    add("grouping", grouping);
    return this;
  }

  public boolean hasGrouping()
  {
    return getGrouping() != null;
  }
  
  public BGrouping getGrouping()
  {
    BGrouping[] g = getChildren(BGrouping.class);
    return (g.length == 0) ? null : g[0];
  }

////////////////////////////////////////////////////////////////
// HAVING/HAVING
////////////////////////////////////////////////////////////////

  public BQuery having(BHaving having)
  {
    // remove any existing having clause, even one without an expr
    BHaving h = getHaving();
    if (h != null)
      remove(h);
    
    // add the new expr
    add("having", having);
    return this;
  } 

  public final BQuery having(BExpression havingExpr)
  {
    return having(new BHaving(havingExpr));
  }

  public final BQuery having(ExpressionBuilder builder)
  {
    return having(builder.getExpression());
  }
  
  public boolean hasHaving()
  {
    BHaving h = getHaving();
    return (h != null) && (h.getHavingExpr() != null);
  }
  
  public BHaving getHaving()
  {
    BHaving[] h = getChildren(BHaving.class);
    return (h.length == 0) ? null : h[0];
  }

////////////////////////////////////////////////////////////////
// ORDER BY/ORDERING
////////////////////////////////////////////////////////////////

  public BQuery orderBy(BOrdering ordering)
  {
    // remove any existing ordering
    if (hasOrdering())
      remove(getOrdering());
    
    // set the new ordering
    add("ordering", ordering);
    return this;
  }

  public boolean hasOrdering()
  {
    return getOrdering() != null;
  }
  
  public BOrdering getOrdering()
  {
    BOrdering[] o = getChildren(BOrdering.class);
    return (o.length == 0) ? null : o[0];
  }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BQuery.class);
}
