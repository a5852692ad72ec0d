// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A slot of a container that shows a topic of a component inside it; its mirror holds the
 * link from that inner topic.
 */
public class BCompositeTopic
  extends BStruct
{
  public static final Type TYPE = Sys.loadType(BCompositeTopic.class);
  public Type getType() { return TYPE; }

  public BCompositeTopic() {}

  /** Shows the topic of that name of the inner component. */
  public BCompositeTopic(BComponent source, String sourceTopicName)
  {
    mirror = new Mirror(new BLink(source, sourceTopicName, ""));
  }

  public Mirror getMirror() { return mirror; }

  /** What the composite shows. */
  public static class Mirror
  {
    Mirror(BLink link) { this.link = link; }

    /** The link from the inner component's topic. */
    public final BLink link;
  }

  private Mirror mirror;
}
