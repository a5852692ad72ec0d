// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.naming;

/** Slot names: any character other than a letter, a digit or '_' (and a leading digit) is $xx. */
public final class SlotPath
{
  private SlotPath() {}

  public static String escape(String s)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      boolean legal = c < 0x80 && (Character.isLetter(c) || c == '_' || (i > 0 && Character.isDigit(c)));
      if (legal) sb.append(c);
      else if (c < 0x100) sb.append(String.format("$%02x", (int)c));
      else sb.append(String.format("$u%04x", (int)c));
    }
    return sb.toString();
  }
}
