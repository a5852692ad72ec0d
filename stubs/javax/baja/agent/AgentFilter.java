// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.agent;

import javax.baja.sys.Type;

/** Selects agents. */
public class AgentFilter
{
  private AgentFilter(Type type) { this.type = type; }

  /** Agents whose type is the given type or a subtype of it. */
  public static AgentFilter is(Type type) { return new AgentFilter(type); }

  public boolean include(AgentInfo info) { return info.getAgentType().is(type); }

  private final Type type;
}
