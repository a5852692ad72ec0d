// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.job;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.util.Lexicon;

/**
 * One entry of a job log: an id (0 message, 1 success, 2 failure, 3 start, 4 failed end,
 * 5 successful end), a time, and a text from a module's lexicon (or a plain text), with the
 * exception that caused it, if any.
 */
public class JobLogItem
{
  public static final int MESSAGE = 0;
  public static final int SUCCESS = 1;
  public static final int FAILED = 2;
  public static final int START = 3;
  public static final int END_FAILED = 4;
  public static final int END_SUCCESS = 5;

  public JobLogItem(int id, String lexModule, String lexKey, String[] lexArgs)
  {
    this(id, lexModule, lexKey, lexArgs, null, null);
  }

  JobLogItem(int id, String lexModule, String lexKey, String[] lexArgs, String message, Throwable cause)
  {
    this.id = id;
    this.timestamp = Clock.time();
    this.lexModule = lexModule;
    this.lexKey = lexKey;
    this.lexArgs = lexArgs;
    this.message = message;
    this.cause = cause;
  }

  public int getId() { return id; }

  public BAbsTime getTimestamp() { return timestamp; }

  /** The text: the lexicon text with its arguments (or the plain text), then the cause. */
  public String toString(Context cx)
  {
    String text = message;
    if (lexKey != null)
    {
      Lexicon lex = Lexicon.make(lexModule);
      text = lexArgs == null ? lex.getText(lexKey) : lex.getText(lexKey, (Object[])lexArgs);
    }
    if (cause != null) text = text == null ? cause.toString() : text + ": " + cause;
    return text == null ? "" : text;
  }

  public String toString() { return toString(null); }

  private final int id;
  private final BAbsTime timestamp;
  private final String lexModule;
  private final String lexKey;
  private final String[] lexArgs;
  private final String message;
  private final Throwable cause;
}
