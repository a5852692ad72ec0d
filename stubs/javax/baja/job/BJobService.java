// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The station service that holds the submitted jobs as its children. */
public class BJobService
  extends BComponent
{
  public BJobService() {}

  public static final Type TYPE = Sys.loadType(BJobService.class);
  public Type getType() { return TYPE; }

  public BJob[] getJobs() { return getChildren(BJob.class); }
}
