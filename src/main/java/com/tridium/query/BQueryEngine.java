package com.tridium.query;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.agent.BIAgent;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BQuery;
import javax.baja.query.QueryRuntimeException;
import javax.baja.space.BSpace;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BQueryEngine is a top level agent which implements
 * compile() methods to map query objects into compiled
 * query objects.
 *
 */
@NiagaraType
public abstract class BQueryEngine extends BObject implements BIAgent
{
  public BQueryEngine() { this(BOrd.NULL); }
  public BQueryEngine(BOrd baseOrd) { this.baseOrd = baseOrd; }

  protected BOrd baseOrd = BOrd.NULL;

  /** Compile using the given base ord, which also becomes the engine's base ord. */
  public final BICompiledQuery compile(BQuery query, BOrd baseOrd)
    throws QueryRuntimeException
  {
    this.baseOrd = baseOrd;
    if (baseOrd==BOrd.NULL)
      throw new QueryRuntimeException("Query engine never initialized with a base ord.");
    return doCompile(query);
  }

  /** Compile using the engine's current base ord. */
  public final BICompiledQuery compile(BQuery query)
    throws QueryRuntimeException
  {
    return compile(query, baseOrd);
  }

  /** Callback to map the model queries into compiled queries */
  protected abstract BICompiledQuery doCompile(BQuery query);

  public static BQueryEngine make(BSpace space)
  {
    if ((space==null) || space.isNull())
      return null;

    final AgentList agents = space.getAgents().filter(engineFilter);
    return agents.size() == 0 ? null : (BQueryEngine) agents.getDefault().getInstance();
  }
  private static final AgentFilter engineFilter =
    AgentFilter.is(Sys.loadType(BQueryEngine.class)); // TYPE is not yet set here

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BQueryEngine.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
