// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.Context;

/** The log of a job: items in the order they were added. */
public class JobLog
{
  public JobLog() {}

  public void add(JobLogItem item)
  {
    synchronized (items) { items.add(item); }
  }

  public int size()
  {
    synchronized (items) { return items.size(); }
  }

  /** The item at the index (0 = oldest). */
  public JobLogItem getItem(int index)
  {
    synchronized (items) { return items.get(index); }
  }

  public void start(String lexModule, String lexKey, String[] lexArgs) { add(JobLogItem.START, lexModule, lexKey, lexArgs, null); }

  public void message(String msg) { add(new JobLogItem(JobLogItem.MESSAGE, null, null, null, msg, null)); }
  public void message(String lexModule, String lexKey) { message(lexModule, lexKey, (String[])null); }
  public void message(String lexModule, String lexKey, String lexArg) { message(lexModule, lexKey, new String[] { lexArg }); }
  public void message(String lexModule, String lexKey, String[] lexArgs) { add(JobLogItem.MESSAGE, lexModule, lexKey, lexArgs, null); }

  public void success(String lexModule, String lexKey) { success(lexModule, lexKey, (String[])null); }
  public void success(String lexModule, String lexKey, String lexArg) { success(lexModule, lexKey, new String[] { lexArg }); }
  public void success(String lexModule, String lexKey, String[] lexArgs) { add(JobLogItem.SUCCESS, lexModule, lexKey, lexArgs, null); }

  public void failed(String lexModule, String lexKey) { failed(lexModule, lexKey, (String[])null, null); }
  public void failed(String lexModule, String lexKey, Throwable cause) { failed(lexModule, lexKey, (String[])null, cause); }
  public void failed(String lexModule, String lexKey, String lexArg) { failed(lexModule, lexKey, new String[] { lexArg }, null); }
  public void failed(String lexModule, String lexKey, String lexArg, Throwable cause) { failed(lexModule, lexKey, new String[] { lexArg }, cause); }
  public void failed(String lexModule, String lexKey, String[] lexArgs) { failed(lexModule, lexKey, lexArgs, null); }
  public void failed(String lexModule, String lexKey, String[] lexArgs, Throwable cause) { add(JobLogItem.FAILED, lexModule, lexKey, lexArgs, cause); }

  public void endSuccess() { end(JobLogItem.END_SUCCESS, null, null, null, null); }
  public void endSuccess(String lexModule, String lexKey, String[] lexArgs) { end(JobLogItem.END_SUCCESS, lexModule, lexKey, lexArgs, null); }

  public void endFailed(Throwable cause) { end(JobLogItem.END_FAILED, null, null, null, cause); }
  public void endFailed(String lexModule, String lexKey, String[] lexArgs) { end(JobLogItem.END_FAILED, lexModule, lexKey, lexArgs, null); }
  public void endFailed(String lexModule, String lexKey, String[] lexArgs, Throwable cause) { end(JobLogItem.END_FAILED, lexModule, lexKey, lexArgs, cause); }

  /** Ends a started part of the work with the item id; without a key the item only names the cause. */
  public void end(int id, String lexModule, String lexKey, String[] lexArgs, Throwable cause) { add(id, lexModule, lexKey, lexArgs, cause); }

  /** One line per item: time, kind and text. */
  public String toString(Context cx)
  {
    StringBuilder sb = new StringBuilder();
    for (JobLogItem item : snapshot())
    {
      String text = item.toString(cx);
      sb.append(item.getTimestamp().encodeToString()).append(' ').append(KINDS[item.getId() < KINDS.length ? item.getId() : 0]);
      sb.append(text.isEmpty() ? "" : " " + text).append('\n');
    }
    return sb.toString();
  }

  public String toString() { return toString(null); }

  private void add(int id, String lexModule, String lexKey, String[] lexArgs, Throwable cause)
  {
    add(new JobLogItem(id, lexModule, lexKey, lexArgs, null, cause));
  }

  private List<JobLogItem> snapshot()
  {
    synchronized (items) { return new ArrayList<>(items); }
  }

  private static final String[] KINDS = { "message", "success", "failed", "start", "end-failed", "end-success" };
  private final List<JobLogItem> items = new ArrayList<>();
}
