// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import javax.baja.agent.AgentList;
import javax.baja.util.Lexicon;

/** Root of every B-type. */
public abstract class BObject
{
  public BObject() {}

  public Type getType() { return Sys.loadType(getClass()); }

  public Lexicon getLexicon() { return Lexicon.make(getType().getModuleName()); }

  public AgentList getAgents() { return Sys.getRegistry().getAgents(getType().getTypeInfo()); }

  public boolean isNull() { return false; }

  public String toString(Context cx) { return toString(); }
}
