package javax.baja.alarm.ext;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An <code>AlarmAlgorithm</code> is a base class for a BAlarmSourceExt's
 * alarm generation logic.
 *
 */
@NiagaraType
public abstract class BAlarmAlgorithm
  extends BComponent
{
  
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAlarmAlgorithm.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    
////////////////////////////////////////////////////////////////
// AlarmAlgorithm
////////////////////////////////////////////////////////////////
  
  public final BAlarmSourceExt getParentExt()
  {
    BComplex p = getParent(); 
    if (p instanceof BAlarmSourceExt)
      return (BAlarmSourceExt)p;
    return null;
  }
  
  public final BControlPoint getParentPoint()
  {
    BAlarmSourceExt ext = getParentExt();
    if (ext != null)
      return ext.getParentPoint();
    return null;
  }

  public void executePoint()
  {
    if (!isRunning()) return;
    
    BControlPoint cp = getParentPoint();
    if (cp != null) 
      cp.execute();
  }

  public final BFacets getPointFacets()
  {
    try
    {
      return getParentPoint().getFacets();
    }
    catch(Exception e)
    {
      return BFacets.NULL;
    }
  }

  public boolean isParentLegal(BComponent p)
  {
    if (p instanceof BAlarmSourceExt) return true;
    return false;
  }
  
  public boolean isGrandparentLegal(BComponent p)
  {                      
    return true; 
  }
  
}
