package com.tridium.batchJob;

import com.tridium.batchJob.history.BBatchJobHistoryRecord;
import com.tridium.batchJob.history.BJobStepHistoryRecord;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BIBatchJobSummary;
import javax.baja.batchJob.BIJobStepSummary;
import javax.baja.batchJob.BIJobSummaryManager;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.collection.AbstractCursor;
import javax.baja.history.BHistoryRecord;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BExpression;
import javax.baja.query.expression.BBinaryExpression;
import javax.baja.query.expression.BFieldExpression;
import javax.baja.query.expression.BSimpleExpression;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.IterableCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Keeps the summaries of batch jobs and their steps: the history records of
 * com.tridium.batchJob.history, stored in <code>batchJob/summaries.dat</code> under the
 * station home. Each record is written with its doWrite and read back with its doRead when
 * the manager starts.
 *
 */
@NiagaraType
public class BJobSummaryManager
  extends BComponent
  implements BIJobSummaryManager
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BJobSummaryManager.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BJobSummaryManager()
  {
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  @Override
  public void started()
    throws Exception
  {
    startAsync();
  }

  /**
   * Forget the summaries held in memory; they are read again on the next start.
   */
  @Override
  public synchronized void stopped()
    throws Exception
  {
    jobs.clear();
    steps.clear();
    loaded = false;
    whenStarted = new CompletableFuture<>();
  }

  /**
   * Read the summaries from the file on another thread.
   */
  @Override
  public void startAsync()
  {
    CompletableFuture.runAsync(() ->
    {
      try
      {
        load();
      }
      catch (Exception e)
      {
        failStart(e);
      }
    });
  }

  /**
   * Completes once the summaries have been read.
   */
  @Override
  public synchronized CompletableFuture<Void> whenManagerStarted()
  {
    return whenStarted;
  }

////////////////////////////////////////////////////////////////
// BIJobQueryManager
////////////////////////////////////////////////////////////////

  /**
   * The record agent on the job's type, filled from the job.
   */
  @Override
  public BIBatchJobSummary makeJobSummary(BBatchJob job)
    throws Exception
  {
    BBatchJobHistoryRecord record = (BBatchJobHistoryRecord)makeRecord(job.getType(), BBatchJobHistoryRecord.TYPE);
    record.updateJob(job);
    return record;
  }

  /**
   * The record agent on the step's type, filled from the details.
   */
  @Override
  public BIJobStepSummary makeStepSummary(BJobStepDetails details, BAbsTime jobStartTime)
    throws Exception
  {
    BJobStepHistoryRecord record = (BJobStepHistoryRecord)makeRecord(details.getStepType().getResolvedType(), BJobStepHistoryRecord.TYPE);
    record.setJobStartTime(jobStartTime);
    record.update(details);
    return record;
  }

  /**
   * The summaries, not disposed, of the jobs of the type or a subtype (any type when null)
   * whose slot named in the predicate "field = value" equals the value (all when null).
   */
  @Override
  public IterableCursor<? extends BIBatchJobSummary> listJobSummaries(Type jobType, BExpression predicate, BObject base)
    throws Exception
  {
    Predicate<BBatchJobHistoryRecord> matches = toFilter(predicate);
    List<BBatchJobHistoryRecord> result = new ArrayList<>();
    for (BBatchJobHistoryRecord record : snapshot(jobs))
    {
      if (!record.getDisposed() && isOfType(record.getJobType(), jobType) && matches.test(record))
      {
        result.add(record);
      }
    }
    return new ListCursor<>(result);
  }

////////////////////////////////////////////////////////////////
// BIJobSummaryManager
////////////////////////////////////////////////////////////////

  /**
   * Add the summary, in place of the one of the same job type and start time.
   */
  @Override
  public void write(BIBatchJobSummary job)
    throws Exception
  {
    synchronized (this)
    {
      load();
      putJob((BBatchJobHistoryRecord)job);
      save();
    }
  }

  /**
   * Add the summary, in place of the one of the same step (type, description, start time and
   * job start time).
   */
  @Override
  public void write(BIJobStepSummary step)
    throws Exception
  {
    synchronized (this)
    {
      load();
      putStep((BJobStepHistoryRecord)step);
      save();
    }
  }

  /**
   * Mark the summary of the job of the type that started at the time as disposed.
   */
  @Override
  public synchronized void disposeJobSummary(Type type, BAbsTime jobStartTime)
    throws Exception
  {
    BTypeSpec spec = type.getTypeSpec();
    markDisposed(jobs, r -> r.getJobType().equals(spec) && r.getStartTime().equals(jobStartTime), r -> r.setDisposed(true));
  }

  /**
   * Mark the summary of the step of the type that started at the time as disposed.
   */
  @Override
  public synchronized void disposeStepSummary(Type type, BAbsTime stepStartTime)
    throws Exception
  {
    BTypeSpec spec = type.getTypeSpec();
    markDisposed(steps, r -> r.getStepType().equals(spec) && r.getStartTime().equals(stepStartTime), r -> r.setDisposed(true));
  }

  /**
   * Drop the disposed summaries.
   */
  @Override
  public synchronized void performHousekeeping()
    throws Exception
  {
    load();
    jobs.removeIf(BBatchJobHistoryRecord::getDisposed);
    steps.removeIf(BJobStepHistoryRecord::getDisposed);
    save();
  }

  /**
   * Every job summary held, disposed ones included.
   */
  @Override
  public synchronized IterableCursor<? extends BIBatchJobSummary> getAllJobSummaries()
    throws Exception
  {
    load();
    return new ListCursor<>(new ArrayList<>(jobs));
  }

  /**
   * Add copies of the job summaries of the other manager, and of its step summaries when it
   * is a manager of this kind; the file is written once.
   */
  @Override
  public void importSummaries(BIJobSummaryManager other)
    throws Exception
  {
    List<BBatchJobHistoryRecord> otherJobs = new ArrayList<>();
    IterableCursor<? extends BIBatchJobSummary> c = other.getAllJobSummaries();
    while (c.next())
    {
      otherJobs.add((BBatchJobHistoryRecord)((BValue)c.get()).newCopy());
    }
    List<BJobStepHistoryRecord> otherSteps = new ArrayList<>();
    if (other instanceof BJobSummaryManager)
    {
      BJobSummaryManager mgr = (BJobSummaryManager)other;
      synchronized (mgr)
      {
        mgr.load();
        for (BJobStepHistoryRecord step : mgr.steps)
        {
          otherSteps.add((BJobStepHistoryRecord)step.newCopy());
        }
      }
    }
    synchronized (this)
    {
      load();
      otherJobs.forEach(this::putJob);
      otherSteps.forEach(this::putStep);
      save();
    }
  }

  /**
   * Drop every summary and delete the file.
   */
  @Override
  public synchronized void removeSummaryManager()
    throws Exception
  {
    load();
    jobs.clear();
    steps.clear();
    Files.deleteIfExists(getFile().toPath());
  }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

  private static BHistoryRecord makeRecord(Type type, Type recordType)
  {
    AgentList agents = Sys.getRegistry().getAgents(type.getTypeInfo()).filter(AgentFilter.is(recordType));
    if (agents.size() == 0)
    {
      throw new IllegalStateException("no " + recordType + " for " + type);
    }
    return (BHistoryRecord)agents.getDefault().getInstance();
  }

  private static boolean isOfType(BTypeSpec spec, Type jobType)
  {
    if (jobType == null)
    {
      return true;
    }
    Type type = Sys.getRegistry().getType(spec.encodeToString());
    return type != null && type.is(jobType);
  }

  private static Predicate<BBatchJobHistoryRecord> toFilter(BExpression predicate)
  {
    if (predicate == null)
    {
      return r -> true;
    }
    if (predicate instanceof BBinaryExpression)
    {
      BBinaryExpression binary = (BBinaryExpression)predicate;
      if (binary.op().equals("=") && binary.lhs() instanceof BFieldExpression && binary.rhs() instanceof BSimpleExpression)
      {
        String field = ((BFieldExpression)binary.lhs()).getField();
        BValue value = ((BSimpleExpression)binary.rhs()).getSimpleValue();
        return r -> value.equals(r.get(field));
      }
    }
    throw new IllegalArgumentException("unsupported predicate " + predicate.getType());
  }

  private synchronized <T> void markDisposed(List<T> list, Predicate<T> matches, Consumer<T> dispose)
    throws Exception
  {
    load();
    for (T record : list)
    {
      if (matches.test(record))
      {
        dispose.accept(record);
      }
    }
    save();
  }

  /**
   * Add the job summary, in place of the one of the same job type and start time.
   */
  private void putJob(BBatchJobHistoryRecord record)
  {
    put(jobs, record, r -> r.getJobType().equals(record.getJobType()) && r.getStartTime().equals(record.getStartTime()));
  }

  /**
   * Add the step summary, in place of the one of the same type, description, start time and
   * job start time.
   */
  private void putStep(BJobStepHistoryRecord record)
  {
    put(steps, record, r -> r.getStepType().equals(record.getStepType()) && r.getStartTime().equals(record.getStartTime())
                            && r.getJobStartTime().equals(record.getJobStartTime())
                            && r.getStepDescription().equals(record.getStepDescription()));
  }

  private static <T> void put(List<T> list, T record, Predicate<T> same)
  {
    for (int i = 0; i < list.size(); i++)
    {
      if (same.test(list.get(i)))
      {
        list.set(i, record);
        return;
      }
    }
    list.add(record);
  }

  private synchronized <T> List<T> snapshot(List<T> list)
    throws Exception
  {
    load();
    return new ArrayList<>(list);
  }

  /**
   * Read the file once; later calls do nothing until the manager is stopped.
   */
  private synchronized void load()
    throws Exception
  {
    if (loaded)
    {
      return;
    }
    File file = getFile();
    if (file.exists())
    {
      try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file))))
      {
        readRecords(in, jobs);
        readRecords(in, steps);
      }
    }
    loaded = true;
    whenStarted.complete(null);
  }

  @SuppressWarnings("unchecked")
  private static <T extends BHistoryRecord> void readRecords(DataInputStream in, List<T> list)
    throws IOException
  {
    int count = in.readInt();
    for (int i = 0; i < count; i++)
    {
      T record = (T)BTypeSpec.make(in.readUTF()).getInstance();
      record.read(in);
      list.add(record);
    }
  }

  private void save()
    throws IOException
  {
    File file = getFile();
    Files.createDirectories(file.getParentFile().toPath());
    try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file))))
    {
      writeRecords(out, jobs);
      writeRecords(out, steps);
    }
  }

  private static void writeRecords(DataOutputStream out, List<? extends BHistoryRecord> list)
    throws IOException
  {
    out.writeInt(list.size());
    for (BHistoryRecord record : list)
    {
      out.writeUTF(record.getType().getTypeSpec().encodeToString());
      record.write(out);
    }
  }

  private synchronized void failStart(Exception e)
  {
    whenStarted.completeExceptionally(e);
  }

  private static File getFile()
  {
    return new File(Sys.getStationHome(), "batchJob/summaries.dat");
  }

  private static class ListCursor<T>
    extends AbstractCursor<T>
  {
    ListCursor(List<T> list)
    {
      this.list = list;
    }

    @Override
    protected boolean advanceCursor()
    {
      return ++index < list.size();
    }

    @Override
    protected T doGet()
    {
      return list.get(index);
    }

    private final List<T> list;
    private int index = -1;
  }

  private final List<BBatchJobHistoryRecord> jobs = new ArrayList<>();
  private final List<BJobStepHistoryRecord> steps = new ArrayList<>();
  private boolean loaded;
  private CompletableFuture<Void> whenStarted = new CompletableFuture<>();
}
