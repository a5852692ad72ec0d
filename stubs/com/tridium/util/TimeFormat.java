// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package com.tridium.util;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

/**
 * Formats a time with the "timeFormat" facet's pattern (YYYY YY MMM MM M DD D HH H hh h mm
 * ss a Z; other characters are literal) and the showDate, showTime, showSeconds,
 * showMilliseconds and showTimeZone facets. A literal is kept only between shown fields.
 */
public final class TimeFormat
{
  private TimeFormat() {}

  public static final String DEFAULT_PATTERN = "YYYY-MM-DD HH:mm:ss Z";

  public static String format(BAbsTime time, Context cx)
  {
    BObject f = cx == null ? null : cx.getFacet("timeFormat");
    String pattern = f == null ? DEFAULT_PATTERN : f.toString();
    boolean date = show(cx, "showDate", true), tod = show(cx, "showTime", true);
    boolean secs = show(cx, "showSeconds", true), millis = show(cx, "showMilliseconds", false);
    boolean zone = show(cx, "showTimeZone", true);
    ZonedDateTime z = time.zoned();

    List<String> tokens = new ArrayList<>();
    for (int i = 0; i < pattern.length(); )
    {
      char c = pattern.charAt(i);
      int j = i;
      if ("YMDHhmsaZ".indexOf(c) >= 0) while (j < pattern.length() && pattern.charAt(j) == c) j++;
      else j++;
      tokens.add(pattern.substring(i, j));
      i = j;
    }
    List<String> out = new ArrayList<>();
    List<Boolean> kept = new ArrayList<>();
    for (String t : tokens)
    {
      char c = t.charAt(0);
      if ("YMDHhmsaZ".indexOf(c) < 0) { out.add(t); kept.add(null); continue; }
      boolean keep = "YMD".indexOf(c) >= 0 ? date : c == 'Z' ? zone : c == 's' ? tod && secs : tod;
      out.add(keep ? field(t, z, millis) : "");
      kept.add(keep);
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < out.size(); i++)
    {
      if (kept.get(i) != null) { sb.append(out.get(i)); continue; }
      Boolean before = null, after = null;
      for (int k = i - 1; k >= 0 && before == null; k--) before = kept.get(k);
      for (int k = i + 1; k < out.size() && after == null; k++) after = kept.get(k);
      if ((before == null || before) && (after == null || after)) sb.append(out.get(i));
    }
    return sb.toString().trim();
  }

  private static String field(String t, ZonedDateTime z, boolean millis)
  {
    switch (t)
    {
      case "YYYY": return String.format("%04d", z.getYear());
      case "YY": return String.format("%02d", z.getYear() % 100);
      case "MMM": return z.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
      case "MM": return String.format("%02d", z.getMonthValue());
      case "M": return Integer.toString(z.getMonthValue());
      case "DD": return String.format("%02d", z.getDayOfMonth());
      case "D": return Integer.toString(z.getDayOfMonth());
      case "HH": return String.format("%02d", z.getHour());
      case "H": return Integer.toString(z.getHour());
      case "hh": return String.format("%02d", (z.getHour() + 11) % 12 + 1);
      case "h": return Integer.toString((z.getHour() + 11) % 12 + 1);
      case "mm": return String.format("%02d", z.getMinute());
      case "ss": return String.format("%02d", z.getSecond()) + (millis ? String.format(".%03d", z.getNano() / 1_000_000) : "");
      case "a": return z.getHour() < 12 ? "AM" : "PM";
      case "Z": return z.format(DateTimeFormatter.ofPattern("z", Locale.ENGLISH));
      default: throw new IllegalArgumentException("bad time pattern field " + t);
    }
  }

  /** The boolean facet of the context, or the default when it has none. */
  public static boolean show(Context cx, String facet, boolean def)
  {
    BObject v = cx == null ? null : cx.getFacet(facet);
    return v instanceof BBoolean ? ((BBoolean)v).getBoolean() : def;
  }
}
