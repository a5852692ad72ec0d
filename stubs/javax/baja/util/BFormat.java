// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Text pattern: %path% is replaced by the display text of the slot at that dotted path of
 * the object, %.% by the object itself, %% by a percent sign.
 */
public final class BFormat
  extends BSimple
{
  public static final BFormat DEFAULT = new BFormat("");

  public static BFormat make(String pattern) { return pattern.isEmpty() ? DEFAULT : new BFormat(pattern); }

  private BFormat(String pattern) { this.pattern = pattern; }

  public static final Type TYPE = Sys.loadType(BFormat.class);
  public Type getType() { return TYPE; }

  public String getFormat() { return pattern; }

  public String format(BObject obj, Context cx)
  {
    StringBuilder sb = new StringBuilder();
    int i = 0;
    while (i < pattern.length())
    {
      int start = pattern.indexOf('%', i);
      int end = start < 0 ? -1 : pattern.indexOf('%', start + 1);
      if (end < 0)
      {
        sb.append(pattern, i, pattern.length());
        break;
      }
      sb.append(pattern, i, start);
      sb.append(resolve(obj, pattern.substring(start + 1, end), cx));
      i = end + 1;
    }
    return sb.toString();
  }

  private static String resolve(BObject obj, String path, Context cx)
  {
    if (path.isEmpty()) return "%";
    BObject v = obj;
    if (!path.equals("."))
      for (String name : path.split("\\."))
      {
        v = v instanceof BComplex ? ((BComplex)v).get(name) : null;
        if (v == null) return "%" + path + "%";
      }
    return v == null ? "null" : v.toString(cx);
  }

  public String encodeToString() { return pattern; }

  public BObject decodeFromString(String s) { return make(s); }

  public boolean equals(Object o) { return o instanceof BFormat && ((BFormat)o).pattern.equals(pattern); }

  public int hashCode() { return pattern.hashCode(); }

  private final String pattern;
}
