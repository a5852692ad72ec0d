// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.sys.BajaRuntimeException;

/** The texts of a module: lexicon/<module>.lexicon (properties) from the class path. */
public class Lexicon
{
  public static Lexicon make(String module) { return CACHE.computeIfAbsent(module, Lexicon::new); }

  private Lexicon(String module)
  {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    try (InputStream in = cl.getResourceAsStream("lexicon/" + module + ".lexicon"))
    {
      if (in != null) props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      throw new BajaRuntimeException(e);
    }
  }

  /** The text of the key, or the key itself when the lexicon has none. */
  public String getText(String key) { return props.getProperty(key, key); }

  /** The text of the key with {0}, {1}.. replaced by the arguments. */
  public String getText(String key, Object... args) { return MessageFormat.format(getText(key), args); }

  private final Properties props = new Properties();
  private static final Map<String, Lexicon> CACHE = new ConcurrentHashMap<>();
}
