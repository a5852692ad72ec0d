// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable name to value map describing a value; also usable as a Context. */
public final class BFacets
  extends BSimple
  implements Context
{
  public static final BFacets NULL = new BFacets(Collections.emptyMap());
  public static final BFacets DEFAULT = NULL;

  public static BFacets make(String[] keys, BObject[] values)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    for (int i = 0; i < keys.length; i++) m.put(keys[i], values[i]);
    return new BFacets(m);
  }

  public static BFacets make(String key, BObject value) { return make(new String[] { key }, new BObject[] { value }); }

  public static BFacets make(String key, String value) { return make(key, BString.make(value)); }

  public static BFacets make(String key, boolean value) { return make(key, BBoolean.make(value)); }

  public static BFacets make(String k1, BObject v1, String k2, BObject v2)
  {
    return make(new String[] { k1, k2 }, new BObject[] { v1, v2 });
  }

  /** The facets of a with those of b added; b wins. */
  public static BFacets make(BFacets a, BFacets b)
  {
    if (a == null) return b == null ? NULL : b;
    if (b == null) return a;
    Map<String, BObject> m = new LinkedHashMap<>(a.map);
    m.putAll(b.map);
    return new BFacets(m);
  }

  public static BFacets make(BFacets a, String key, BObject value) { return make(a, make(key, value)); }

  private BFacets(Map<String, BObject> map) { this.map = Collections.unmodifiableMap(map); }

  public static final Type TYPE = Sys.loadType(BFacets.class);
  public Type getType() { return TYPE; }

  /** The value of the facet, or null when absent. */
  public BObject getFacet(String key) { return map.get(key); }

  public BFacets getFacets() { return this; }

  public Object getUser() { return null; }

  public boolean isNull() { return map.isEmpty(); }

  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet())
      sb.append(sb.length() == 0 ? "" : "|").append(e.getKey()).append('=').append(e.getValue());
    return sb.toString();
  }

  /** Decodes key=value pairs; the values come back as strings. */
  public BObject decodeFromString(String s)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    for (String pair : s.split("\\|"))
    {
      int eq = pair.indexOf('=');
      if (eq > 0) m.put(pair.substring(0, eq), BString.make(pair.substring(eq + 1)));
    }
    return new BFacets(m);
  }

  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).map.equals(map); }

  public int hashCode() { return map.hashCode(); }

  private final Map<String, BObject> map;
}
