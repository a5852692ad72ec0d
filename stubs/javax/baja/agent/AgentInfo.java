// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.agent;

import java.lang.reflect.Field;

import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Type;

/** One registered agent. */
public class AgentInfo
{
  public AgentInfo(Type agentType) { this.agentType = agentType; }

  public Type getAgentType() { return agentType; }

  /** The singleton INSTANCE of a @NiagaraSingleton class, else a new instance. */
  public BObject getInstance()
  {
    Class<?> cls = agentType.getTypeClass();
    if (cls.isAnnotationPresent(NiagaraSingleton.class))
    {
      try
      {
        Field f = cls.getField("INSTANCE");
        return (BObject)f.get(null);
      }
      catch (ReflectiveOperationException e)
      {
        throw new BajaRuntimeException(e);
      }
    }
    return agentType.getInstance();
  }

  public String toString() { return agentType.toString(); }

  private final Type agentType;
}
