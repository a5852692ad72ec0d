// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Enumerated value: an ordinal, its tag and the range it belongs to. */
public abstract class BEnum
  extends BSimple
  implements BIEnum
{
  public abstract int getOrdinal();

  public abstract BEnumRange getRange();

  public String getTag() { return getRange().getTag(getOrdinal()); }

  public BEnum getEnum() { return this; }

  public String toString(Context cx) { return getTag(); }

  public String encodeToString() { return getTag(); }

  public BObject decodeFromString(String s) { return getRange().get(s); }
}
