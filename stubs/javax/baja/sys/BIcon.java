// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Reference to an icon image. */
public final class BIcon
  extends BSimple
{
  public static BIcon make(String uri) { return new BIcon(uri); }

  /** A standard icon of the runtime's icon set. */
  public static BIcon std(String name) { return make("module://icons/x16/" + name); }

  private BIcon(String uri) { this.uri = uri; }

  public static final Type TYPE = Sys.loadType(BIcon.class);
  public Type getType() { return TYPE; }

  public String encodeToString() { return uri; }

  public BObject decodeFromString(String s) { return make(s); }

  public boolean equals(Object o) { return o instanceof BIcon && ((BIcon)o).uri.equals(uri); }

  public int hashCode() { return uri.hashCode(); }

  private final String uri;
}
