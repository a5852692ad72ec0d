// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** String value; toString() is the plain string. */
public final class BString
  extends BSimple
{
  public static final BString DEFAULT = new BString("");

  public static BString make(String s) { return s.isEmpty() ? DEFAULT : new BString(s); }

  private BString(String s) { this.s = s; }

  public static final Type TYPE = Sys.loadType(BString.class);
  public Type getType() { return TYPE; }

  public String toString() { return s; }

  public String encodeToString() { return s; }

  public BObject decodeFromString(String text) { return make(text); }

  public boolean equals(Object o) { return o instanceof BString && ((BString)o).s.equals(s); }

  public int hashCode() { return s.hashCode(); }

  private final String s;
}
