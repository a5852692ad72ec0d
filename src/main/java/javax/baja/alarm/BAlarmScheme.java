package javax.baja.alarm;

import com.tridium.alarm.db.AlarmQuery;
import com.tridium.alarm.db.BIAlarmResolver;
import com.tridium.alarm.db.BLocalAlarmResolver;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.naming.BISession;
import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.naming.BOrdScheme;
import javax.baja.naming.InvalidOrdBaseException;
import javax.baja.naming.OrdQuery;
import javax.baja.naming.OrdTarget;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAlarmScheme is the ORD scheme for the 'alarm' ORD scheme.
 *
 @see OrdQuery

 */
@NiagaraType(
  ordScheme = "alarm"
)

@NiagaraSingleton()
public class BAlarmScheme
  extends BOrdScheme
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

////////////////////////////////////////////////////////////////
// Singleton
////////////////////////////////////////////////////////////////
  
  @Generated
  public static final BAlarmScheme INSTANCE = new BAlarmScheme();
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmScheme.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  /**
   * Constructor.
   */
  public BAlarmScheme()
  {
    super("alarm");
  }
  
  @Override
  public OrdQuery parse(String queryBody) 
  {
    return new AlarmQuery(queryBody); 
  }
  
  @Override
  public OrdTarget resolve(OrdTarget base, OrdQuery query)
  {
    BISession session = toSession(base);
    BIAlarmResolver resolver = getResolver(session);
    if (resolver == null) throw new InvalidOrdBaseException(""+base.get());
    return resolver.resolve(session, base, (AlarmQuery)query);
  }
    
//////////////////////////////////////////////////////////////////////////
// Private
//////////////////////////////////////////////////////////////////////////
  
  private BISession toSession(OrdTarget baseTarget)
  { 
    if (baseTarget == null)
      throw new InvalidOrdBaseException("null");

    BISession session = null;
    OrdTarget target = baseTarget;
    while (target != null)
    {
      session = BOrd.toSession(target.get());
      if (session != null)
        break;
      target = target.getBaseOrdTarget();
    }
    if (session != null)
      return session;

    throw new InvalidOrdBaseException(""+baseTarget.get());
  }    
  
  private BIAlarmResolver getResolver(BISession session)
  {
    if (session == null || session instanceof BLocalHost) 
      return BLocalAlarmResolver.INSTANCE;
    AgentList agents = Sys.getRegistry().getAgents(session.getType().getTypeInfo());
    agents = agents.filter(AgentFilter.is(BIAlarmResolver.TYPE));
    if (agents.size() == 0) return null;
    return (BIAlarmResolver)agents.getDefault().getInstance();
  }
}
