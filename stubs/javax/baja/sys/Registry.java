// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.io.File;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;

/**
 * The types found on the class path (the folders of the class loader), the agents that
 * classes register with @NiagaraType(agent = ...) and the ORD schemes they register with
 * @NiagaraType(ordScheme = ...).
 */
public class Registry
{
  /**
   * Types are found only as class files in folders of the class loader and the class path, and jar
   * entries are skipped, while Niagara builds its registry from the modules it has installed.
   */
  Registry(ClassLoader loader)
  {
    this.loader = loader;
    Set<File> roots = new LinkedHashSet<>();
    try
    {
      Enumeration<URL> e = loader.getResources("");
      while (e.hasMoreElements())
      {
        URL u = e.nextElement();
        if ("file".equals(u.getProtocol())) roots.add(new File(u.toURI()));
      }
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException(e);
    }
    for (String p : System.getProperty("java.class.path", "").split(File.pathSeparator))
      if (!p.isEmpty() && new File(p).isDirectory()) roots.add(new File(p));
    for (File root : roots) scan(root, root);
  }

  private void scan(File root, File dir)
  {
    File[] files = dir.listFiles();
    if (files == null) return;
    for (File f : files)
    {
      if (f.isDirectory()) { scan(root, f); continue; }
      String path = root.toURI().relativize(f.toURI()).getPath();
      if (!path.endsWith(".class") || path.endsWith("module-info.class")) continue;
      String name = path.substring(0, path.length() - 6).replace('/', '.');
      try
      {
        register(Class.forName(name, false, loader));
      }
      catch (Throwable t)
      {
        // not loadable here: not a type of this runtime
      }
    }
  }

  private void register(Class<?> cls)
  {
    if (!BObject.class.isAssignableFrom(cls) && !BInterface.class.isAssignableFrom(cls)) return;
    Type type = Sys.loadType(cls);
    types.putIfAbsent(type.toString(), type);
    NiagaraType nt = cls.getAnnotation(NiagaraType.class);
    if (nt == null) return;
    for (AgentOn on : nt.agent())
      for (String spec : on.types())
        agents.computeIfAbsent(spec, k -> new ArrayList<>()).add(type);
    if (!nt.ordScheme().isEmpty()) schemes.put(nt.ordScheme(), type);
  }

  /** The type named module:Name, or null. */
  public Type getType(String spec) { return types.get(spec); }

  /** The type registered for an ORD scheme id, or null. */
  public Type getOrdSchemeType(String id) { return schemes.get(id); }

  /** Agents registered on the type and its supertypes, most specific first. */
  public AgentList getAgents(TypeInfo info)
  {
    List<AgentInfo> result = new ArrayList<>();
    Set<Class<?>> seen = new LinkedHashSet<>();
    Deque<Class<?>> queue = new ArrayDeque<>();
    queue.add(info.getType().getTypeClass());
    while (!queue.isEmpty())
    {
      Class<?> c = queue.poll();
      if (!seen.add(c)) continue;
      if (BObject.class.isAssignableFrom(c) || BInterface.class.isAssignableFrom(c))
        for (Type agent : agents.getOrDefault(Sys.loadType(c).toString(), Collections.emptyList()))
          result.add(new AgentInfo(agent));
      if (c.getSuperclass() != null) queue.add(c.getSuperclass());
      Collections.addAll(queue, c.getInterfaces());
    }
    return new AgentList(result);
  }

  private final ClassLoader loader;
  private final Map<String, Type> types = new HashMap<>();
  private final Map<String, List<Type>> agents = new HashMap<>();
  private final Map<String, Type> schemes = new HashMap<>();
}
