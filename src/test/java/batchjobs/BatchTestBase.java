/*
 * Provides the batch-job test fixtures: a builder that turns compact stage specs into a job, a
 * Bench that starts a station holding a job service, a recording batch job service and a prototype
 * of a given job, and the component subclasses these need. Stages append to the shared EVENTS list
 * as they run, complete and are disposed. The recording service, summary manager, ord recorder and
 * counting policy keep what they are handed in thread-safe lists or counters, so tests can assert
 * on work done on other threads. setUpHome runs before each test body builds a Bench. Bench.run
 * and awaitDone block until a completed summary exists for the job.
 */
package batchjobs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BBatchJobPrototype;
import javax.baja.batchJob.BBatchJobService;
import javax.baja.batchJob.BIBatchJobSummary;
import javax.baja.batchJob.BIJobStepSummary;
import javax.baja.batchJob.BJobStage;
import javax.baja.batchJob.BJobStep;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.batchJob.BatchJobOp;
import javax.baja.file.BIFile;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.retention.BIRetainable;
import javax.baja.retention.BIRetentionPolicyDomain;
import javax.baja.retention.BRetentionPolicy;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.IterableCursor;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.batchJob.BJobSummaryManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * What the library's caller supplies (job, stage, step, details, prototype) and a running
 * station with the job service, a batch job service and a prototype. Each test gets its own
 * station home. Stages record what they do in EVENTS.
 */
abstract class BatchTestBase
{
  /**
   * Static, so every test in the JVM shares it; the copy-on-write list lets stage threads append
   * while the test thread reads, and setUpHome clears it before each test.
   */
  static final List<String> EVENTS = new CopyOnWriteArrayList<>();

  /**
   * JUnit injects a new directory for each test, which becomes that test's station home.
   */
  @TempDir
  Path home;

  @BeforeEach
  void setUpHome()
  {
    // Set in a @BeforeEach, before any Bench exists in the test, so each station built afterwards
    // sees this test's directory.
    System.setProperty("baja.station.home", home.toString());
    EVENTS.clear();
  }

  /** A job with one stage per spec "name:mode,mode..." (step modes: ok fail cancel throw wait). */
  static BBatchTestJob job(String... stageSpecs)
  {
    BBatchTestJob job = new BBatchTestJob();
    for (String spec : stageSpecs)
    {
      // A spec needs a colon with modes after it; "s1" alone makes parts[1] throw
      // ArrayIndexOutOfBoundsException. For example "a:ok,fail" gives stage a with two steps of
      // modes ok and fail.
      String[] parts = spec.split(":");
      BBatchTestStage stage = new BBatchTestStage(parts[0]);
      for (String mode : parts[1].split(","))
      {
        BBatchTestStep step = new BBatchTestStep();
        // Any mode other than fail, cancel, throw or wait runs as ok through the default branch of
        // doRun.
        step.setString(BBatchTestStep.mode, mode, null);
        stage.addStep(step);
      }
      job.addStage(stage);
    }
    return job;
  }

  /**
   * Polls every 5 ms for up to ten seconds, then tests once more so a condition that turns true at
   * the deadline still passes; otherwise the assertion fails naming what was awaited.
   */
  static void await(String what, BooleanSupplier condition) throws InterruptedException
  {
    long deadline = System.currentTimeMillis() + 10_000L;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) Thread.sleep(5);
    assertTrue(condition.getAsBoolean(), "timed out waiting for " + what);
  }

  /**
   * A minimal context with no facets whose user is the plain name string.
   */
  static Context user(String name)
  {
    return new Context()
    {
      public BFacets getFacets() { return BFacets.NULL; }
      public Object getUser() { return name; }
    };
  }

  /** A started station: jobs (BJobService), batch (recording batch job service), proto (prototype of the job). */
  static final class Bench
    implements AutoCloseable
  {
    Bench(BBatchJob protoJob)
    {
      this(protoJob, null);
    }

    /** With the retention policy (when not null) set before the station starts. */
    Bench(BBatchJob protoJob, BRetentionPolicy policy)
    {
      // Field initializers have already run, so jobs and service exist here; all three children
      // are added before start.
      station.add("jobs", jobs);
      station.add("batch", service);
      proto = new BBatchTestPrototype(protoJob);
      // A null policy leaves the prototype's retention policy as it is.
      if (policy != null) proto.setRetentionPolicy(policy);
      station.add("proto", proto);
      station.start();
    }

    /**
     * The cast holds because the service constructor installs a BRecordingSummaryManager; it
     * throws ClassCastException if a test replaces the manager with another type.
     */
    BRecordingSummaryManager manager() { return (BRecordingSummaryManager)service.getJobSummaryManager(); }

    /** Submits a job of the prototype and waits until its completion has written its summary. */
    BBatchJob run(BBatchJobPrototype prototype) throws Exception
    {
      return awaitDone(prototype.submit());
    }

    BBatchJob awaitDone(BBatchJob job) throws Exception
    {
      // Waits up to ten seconds for summary to find a completed entry, so EVENTS and the recorders
      // are ready for inspection afterwards.
      await("summary of " + job, () -> summary(job) != null);
      return job;
    }

    /**
     * Matches by start time, not identity: scans every summary and returns the first one whose
     * start time equals the job's and whose state is complete, or null while none is.
     */
    BIBatchJobSummary summary(BBatchJob job)
    {
      try
      {
        IterableCursor<? extends BIBatchJobSummary> c = service.getJobSummaryManager().getAllJobSummaries();
        while (c.next())
          if (c.get().getStartTime().equals(job.getStartTime()) && c.get().getJobState().isComplete()) return c.get();
        return null;
      }
      catch (Exception e)
      {
        // Wraps the checked exceptions from the manager so this method can serve inside a
        // BooleanSupplier for await.
        throw new IllegalStateException(e);
      }
    }

    /**
     * Called by try-with-resources; stops the station the constructor started.
     */
    public void close() { station.stop(); }

    final BStation station = new BStation();
    final BJobService jobs = new BJobService();
    final BRecordingBatchJobService service = new BRecordingBatchJobService();
    final BBatchTestPrototype proto;
  }

////////////////////////////////////////////////////////////////
// The caller's classes
////////////////////////////////////////////////////////////////

  public static class BBatchTestJob
    extends BBatchJob
  {
    public static final Type TYPE = Sys.loadType(BBatchTestJob.class);
    public Type getType() { return TYPE; }
  }

  public static class BBatchTestPrototype
    extends BBatchJobPrototype
  {
    public static final Type TYPE = Sys.loadType(BBatchTestPrototype.class);
    public Type getType() { return TYPE; }

    public BBatchTestPrototype() {}

    public BBatchTestPrototype(BBatchJob job) { super(job); }
  }

  /** Runs its steps in order; the result is failed or canceled when a step was, else success. */
  public static class BBatchTestStage
    extends BJobStage
  {
    /**
     * Defaults to false; when a test sets it true, jobComplete records its event and then throws.
     */
    public static final Property completeThrows = newProperty(0, false, null);

    public static final Type TYPE = Sys.loadType(BBatchTestStage.class);
    public Type getType() { return TYPE; }

    public BBatchTestStage() {}

    public BBatchTestStage(String name) { super(name); }

    public BJobState doRun(BBatchJobService service, BBatchJob job, BatchJobOp op)
    {
      // Records the stage name, the job's state as the stage begins and the running thread's name,
      // so tests can check order and which thread runs stages.
      EVENTS.add("run:" + getStageName() + "/" + job.getJobState() + "@" + Thread.currentThread().getName());
      BJobState result = BJobState.success;
      for (BJobStep s : getAllSteps())
      {
        String mode = s.getString(BBatchTestStep.mode);
        BBatchTestDetails details = new BBatchTestDetails(s);
        // Attached before the switch, so every mode, including throw and wait, leaves its step
        // with a details child.
        s.add("details", details);
        switch (mode)
        {
          case "throw":
            // Ends the stage immediately; later steps get no details and no state is returned.
            throw new IllegalStateException("stage error");
          case "wait":
            job.log().message("waiting");
            EVENTS.add("waiting");
            try
            {
              // Blocks the stage thread until a test cancels the job; after await's ten seconds it
              // fails with an AssertionError on this thread.
              await("cancel", job::isCanceled);
            }
            catch (InterruptedException e)
            {
              // Rethrown unchecked because doRun declares no checked exceptions.
              throw new IllegalStateException(e);
            }
            EVENTS.add("saw cancel");
            // The return of failed below is reached only if checkCanceled returns normally.
            job.checkCanceled();
            return BJobState.failed;
          case "fail":
            details.failed(new Exception("step error"));
            // A fail overrides any earlier cancel, so cancel,fail also ends failed.
            result = BJobState.failed;
            break;
          case "cancel":
            details.canceled();
            // Canceled only when no earlier step failed: fail,cancel ends failed, while cancel,ok
            // ends canceled.
            if (result != BJobState.failed) result = BJobState.canceled;
            break;
          default:
            details.message("working");
            details.success();
        }
      }
      return result;
    }

    public void jobComplete(BatchJobOp op)
    {
      EVENTS.add("complete:" + getStageName());
      // The event is recorded before the optional throw, so it is present even when completion
      // fails.
      if (getBoolean(completeThrows)) throw new IllegalStateException("complete error");
    }

    public void doDispose(Context cx) { EVENTS.add("dispose:" + getStageName()); }

    /**
     * Added without a name; getAllSteps finds steps by type.
     */
    public void addStep(BJobStep step) { add(null, step); }

    public void removeAllSteps() { for (BJobStep step : getAllSteps()) remove(step); }

    public BJobStep[] getAllSteps() { return getChildren(BJobStep.class); }
  }

  public static class BBatchTestStep
    extends BJobStep
  {
    /**
     * Defaults to ok; job() overwrites it with each mode from the spec.
     */
    public static final Property mode = newProperty(0, "ok", null);

    public static final Type TYPE = Sys.loadType(BBatchTestStep.class);
    public Type getType() { return TYPE; }

    /**
     * Walks up through the parent, so the step must already sit in a stage; any other parent type
     * throws ClassCastException.
     */
    public BBatchJob getJob() { return getStage().getJob(); }

    public BJobStage getStage() { return (BJobStage)getParent(); }

    public BJobStepDetails[] getJobStepDetails() { return getChildren(BJobStepDetails.class); }

    /**
     * Exposes lexValue to tests in this package.
     */
    String lex(String suffix, Object... args) { return lexValue(suffix, args); }
  }

  public static class BBatchTestDetails
    extends BJobStepDetails
  {
    public static final Type TYPE = Sys.loadType(BBatchTestDetails.class);
    public Type getType() { return TYPE; }

    public BBatchTestDetails() {}

    public BBatchTestDetails(BJobStep step) { super(step); }

    /**
     * Returns the in-memory log text; no log file is used, since the methods below ignore the file
     * and return null.
     */
    public BString doReadLog() { return BString.make(log.toString(null)); }

    /**
     * A cancel request only marks these details canceled.
     */
    public void doCancel() { canceled(); }

    public void setLogFile(BIFile file) {}

    public BIFile getLogFile() { return null; }

    public BIFile findLogFile(BObject base) { return null; }
  }

////////////////////////////////////////////////////////////////
// Recorders
////////////////////////////////////////////////////////////////

  /** Records alerts and disposals; keeps a recording summary manager. */
  public static class BRecordingBatchJobService
    extends BBatchJobService
  {
    public static final Type TYPE = Sys.loadType(BRecordingBatchJobService.class);
    public Type getType() { return TYPE; }

    /**
     * Installed at construction so Bench.manager's cast holds and every step summary passes
     * through the recorder.
     */
    public BRecordingBatchJobService() { setJobSummaryManager(new BRecordingSummaryManager()); }

    public void newAlert(String message, BOrd ord)
    {
      // Recorded before delegating, so the entry exists even if the superclass call throws.
      alerts.add(message + " | " + ord);
      super.newAlert(message, ord);
    }

    public void notifyDisposed(BBatchJob job)
    {
      // Recorded before delegating, so the job is listed even if the superclass call throws.
      disposed.add(job);
      super.notifyDisposed(job);
    }

    final List<String> alerts = new CopyOnWriteArrayList<>();
    final List<BBatchJob> disposed = new CopyOnWriteArrayList<>();
  }

  /** Records the step summaries written. */
  public static class BRecordingSummaryManager
    extends BJobSummaryManager
  {
    public static final Type TYPE = Sys.loadType(BRecordingSummaryManager.class);
    public Type getType() { return TYPE; }

    public void write(BIJobStepSummary step) throws Exception
    {
      steps.add(step);
      // Still delegates, so Bench.summary finds real summaries through getAllJobSummaries.
      super.write(step);
    }

    final List<BIJobStepSummary> steps = new CopyOnWriteArrayList<>();
  }

  /** Records the ords it is invoked with (link target of jobComplete). */
  public static class BOrdRecorder
    extends BComponent
  {
    public static final Action record = newAction(0, BOrd.NULL, null);

    public static final Type TYPE = Sys.loadType(BOrdRecorder.class);
    public Type getType() { return TYPE; }

    /**
     * The handler for the record action; each invocation's ord argument is appended.
     */
    public void doRecord(BOrd ord) { ords.add(ord); }

    final List<BOrd> ords = new CopyOnWriteArrayList<>();
  }

  /** Counts its runs and the jobs it walks. */
  public static class BCountingPolicy
    extends BRetentionPolicy
  {
    public static final Type TYPE = Sys.loadType(BCountingPolicy.class);
    public Type getType() { return TYPE; }

    public void executePolicy(BIRetentionPolicyDomain domain)
    {
      // Counts only retainables that are batch jobs; jobsSeen keeps the latest run's count,
      // replacing earlier ones, while runs counts every call.
      int n = 0;
      IterableCursor<? extends BIRetainable> c = domain.getRetainables();
      while (c.next()) if (c.get() instanceof BBatchJob) n++;
      jobsSeen.set(n);
      runs.incrementAndGet();
    }

    final AtomicInteger runs = new AtomicInteger();
    /**
     * Starts at -1 so a policy that never ran is distinguishable from a run that saw zero jobs.
     */
    final AtomicInteger jobsSeen = new AtomicInteger(-1);
  }
}
