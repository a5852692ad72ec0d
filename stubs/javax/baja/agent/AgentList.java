// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.agent;

import java.util.ArrayList;
import java.util.List;

/** Ordered list of agents, most specific first. */
public class AgentList
{
  public AgentList(List<AgentInfo> agents) { this.agents = agents; }

  public AgentList filter(AgentFilter filter)
  {
    List<AgentInfo> result = new ArrayList<>();
    for (AgentInfo a : agents)
      if (filter.include(a)) result.add(a);
    return new AgentList(result);
  }

  /** The first agent, or null when there is none. */
  public AgentInfo getDefault() { return agents.isEmpty() ? null : agents.get(0); }

  public int size() { return agents.size(); }

  private final List<AgentInfo> agents;
}
