// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BStation;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Object Resolution Descriptor: queries "scheme:body" joined by '|', resolved left to
 * right. Schemes: local:, station:, h: (handles), service: (by type),
 * and those registered with @NiagaraType(ordScheme = ...).
 */
public final class BOrd
  extends BSimple
{
  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;

  public static BOrd make(String s)
  {
    s = s.trim();
    return s.isEmpty() || s.equals("null") ? NULL : new BOrd(s);
  }

  private BOrd(String text) { this.text = text; }

  public static final Type TYPE = Sys.loadType(BOrd.class);
  public Type getType() { return TYPE; }

  public boolean isNull() { return this == NULL; }

  /** The session the object is, or null. */
  public static BISession toSession(BObject obj) { return obj instanceof BISession ? (BISession)obj : null; }

  public BObject get() { return get(null); }

  /** Resolves against the base (which may be null). */
  public BObject get(BObject base) { return resolve(base).get(); }

  public OrdTarget resolve(BObject base)
  {
    if (isNull()) throw new UnresolvedException("null ord");
    OrdTarget target = new OrdTarget(null, base);
    for (String q : queries())
    {
      int colon = q.indexOf(':');
      if (colon < 0) throw new UnresolvedException("no scheme in " + q);
      target = resolve(target, q.substring(0, colon), q.substring(colon + 1));
    }
    return target;
  }

  private static OrdTarget resolve(OrdTarget base, String scheme, String body)
  {
    BStation station = Sys.getStation();
    switch (scheme)
    {
      case "local":
        return new OrdTarget(base, BLocalHost.INSTANCE);
      case "station":
        if (station == null) throw new UnresolvedException("no station is running");
        return new OrdTarget(base, station);
      case "h":
        BComponent c = null;
        // This stub parses the handle body as a decimal int and looks only in the running
        // station's component space. Niagara handles are hexadecimal strings, so a body such as a7
        // throws NumberFormatException here rather than resolving.
        if (station != null) c = station.getComponentSpace().findByHandle(Integer.parseInt(body));
        if (c == null) throw new UnresolvedException("h:" + body);
        return new OrdTarget(base, c);
      case "service":
        Type type = Sys.getRegistry().getType(body);
        if (type == null) throw new UnresolvedException("service:" + body);
        try
        {
          return new OrdTarget(base, Sys.getService(type));
        }
        catch (BajaRuntimeException e)
        {
          throw new UnresolvedException("service:" + body);
        }
      default:
        Type schemeType = Sys.getRegistry().getOrdSchemeType(scheme);
        if (schemeType == null) throw new UnresolvedException("unknown ord scheme " + scheme);
        BOrdScheme s = (BOrdScheme)new javax.baja.agent.AgentInfo(schemeType).getInstance();
        return s.resolve(base, s.parse(body));
    }
  }

  private List<String> queries()
  {
    List<String> list = new ArrayList<>();
    for (String q : text.split("\\|")) if (!q.trim().isEmpty()) list.add(q.trim());
    return list;
  }

  public String toString() { return text; }

  public String encodeToString() { return text; }

  public BObject decodeFromString(String s) { return make(s); }

  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).text.equals(text); }

  public int hashCode() { return text.hashCode(); }

  private final String text;
}
