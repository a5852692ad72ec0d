// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.List;

public final class TextUtil
{
  private TextUtil() {}

  /** Splits on the separator and trims each part. */
  public static String[] splitAndTrim(String s, char sep)
  {
    List<String> parts = new ArrayList<>();
    int start = 0;
    for (int i = 0; i <= s.length(); i++)
      if (i == s.length() || s.charAt(i) == sep)
      {
        parts.add(s.substring(start, i).trim());
        start = i + 1;
      }
    return parts.toArray(new String[0]);
  }
}
