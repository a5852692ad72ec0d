// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

/** The "file:" part of an ORD; a body starting with ^ is relative to the station home. */
public class FilePath
  implements OrdQuery
{
  public FilePath(String body) { this.body = body; }

  public String getScheme() { return "file"; }

  public String getBody() { return body; }

  public String toString() { return getScheme() + ":" + body; }

  private final String body;
}
