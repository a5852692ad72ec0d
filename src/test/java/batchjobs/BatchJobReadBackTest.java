/*
 * Tests reading batch jobs back after they run: finding them live or through their log files,
 * reading logs, disposing, and listing summaries and step records. It also checks that summaries
 * and records survive a station restart and a new bench, and covers display time zones, retention
 * checks, and the summary manager's housekeeping and import. Each test builds a Bench around a
 * prototype job made by job(...) from stage strings. It runs jobs through the bench and asserts on
 * the mounted job, its copy read back from file, and the records held by the service's summary
 * manager.
 */
package batchjobs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BIBatchJobSummary;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.UnresolvedException;
import javax.baja.query.util.Predicates;
import javax.baja.retention.BPermanentRetentionPolicy;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.IterableCursor;
import javax.baja.timezone.BTimeZone;

import com.tridium.batchJob.BBatchJobLogFile;
import com.tridium.batchJob.BJobSummaryManager;
import com.tridium.batchJob.history.BBatchJobHistoryRecord;
import com.tridium.batchJob.history.BDefaultJobStepHistoryRecord;
import com.tridium.batchJob.history.BJobStepHistoryRecord;
import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BSimpleExpr;

import org.junit.jupiter.api.Test;

/** Batch jobs read back: find, log, dispose, summaries and records, time zones, retention. */
class BatchJobReadBackTest
  extends BatchTestBase
{
  /**
   * findMounted must return the live job only for its exact start time, so a time one millisecond
   * later finds nothing. find given a supertype also returns the same live instance.
   */
  @Test
  void find() throws Exception
  {
    try (Bench b = new Bench(job("a:ok")))
    {
      BBatchJob job = b.run(b.proto);
      BAbsTime start = job.getStartTime();
      BAbsTime never = BAbsTime.make(start.getMillis() + 1);
      assertSame(job, BBatchJob.findMounted(start, b.station));
      assertNull(BBatchJob.findMounted(never, b.station));
      assertSame(job, BBatchJob.find(BBatchTestJob.TYPE, start, b.station));

      // After the job is removed from the jobs container, find must rebuild an unmounted copy with
      // the same concrete class, state, stages and step times. A prototype type or an unknown
      // start time yields null, while the log-file lookup throws UnresolvedException instead.
      b.jobs.remove(job);
      BBatchJob read = BBatchJob.find(BBatchJob.TYPE, start, b.station);
      assertNotSame(job, read);
      assertSame(BBatchTestJob.class, read.getClass());
      assertFalse(read.isMounted());
      assertEquals(start, read.getStartTime());
      assertSame(BJobState.success, read.getJobState());
      assertEquals("a", read.getAllStages()[0].getStageName());
      assertEquals(job.getJobStepDetails()[0].getStartTime(), read.getJobStepDetails()[0].getStartTime());
      assertNull(BBatchJob.find(BBatchTestPrototype.TYPE, start, b.station));
      assertNull(BBatchJob.find(never, b.station));
      assertEquals(start, BBatchJobLogFile.find(start, null).getJob().getStartTime());
      assertThrows(UnresolvedException.class, () -> BBatchJobLogFile.find(never, null));
    }
  }

  /**
   * While the stage waits, readLog must already show its message. After the cancel, the in-memory
   * log is empty, yet readLog returns exactly the contents of the job's log file.
   */
  @Test
  void readLog() throws Exception
  {
    try (Bench b = new Bench(job("a:wait")))
    {
      BBatchJob job = b.proto.submit();
      await("stage waiting", () -> EVENTS.contains("waiting"));
      assertTrue(job.readLog().toString().contains(" message waiting\n"), job.readLog().toString());
      job.cancel();
      b.awaitDone(job);
      assertEquals(0, job.log().size());
      String file = BBatchJobLogFile.find(job, null).getLogContents().toString();
      assertTrue(file.contains(" message waiting\n"), file);
      assertEquals(file, job.readLog().toString());
    }
  }

  /**
   * Disposing is refused while a job runs, is allowed once the job is canceled or done, and is
   * refused again after the bench closes.
   */
  @Test
  void dispose() throws Exception
  {
    BBatchJob done;
    try (Bench b = new Bench(job("a:wait")))
    {
      BBatchJob waiting = b.proto.submit();
      await("stage waiting", () -> EVENTS.contains("waiting"));
      assertEquals("Cannot dispose while running", assertThrows(IllegalStateException.class, waiting::dispose).getMessage());
      waiting.cancel();
      b.awaitDone(waiting);
      b.proto.setJobPrototype(job("b:ok"));
      done = b.run(b.proto);

      // Disposing one step's details marks only that step record disposed; the job itself stays.
      done.getJobStepDetails()[0].dispose();
      assertTrue(b.manager().steps.get(0).getDisposed());

      // Disposing the canceled job must run the stage's dispose hook and delete its log file. It
      // must also remove the job from the container, mark its summary disposed, drop it from the
      // prototype's listing, and notify the service exactly once.
      waiting.dispose();
      assertTrue(EVENTS.contains("dispose:a"));
      assertThrows(UnresolvedException.class, () -> BBatchJobLogFile.find(waiting, null));
      assertEquals(List.of(done), Arrays.asList(b.jobs.getJobs()));
      assertTrue(b.summary(waiting).getDisposed());
      assertEquals(List.of(done.getStartTime()), starts(b.proto.listBatchJobSummaries()));
      assertEquals(List.of(waiting), b.service.disposed);
    }
    // Once the bench is closed the job is no longer inside a running station, so dispose must fail
    // with this message.
    assertEquals("Cannot dispose outside of station vm", assertThrows(IllegalStateException.class, done::dispose).getMessage());
  }

  /**
   * A second prototype's job is run alongside, so the prototype listing must show only its own job
   * while the manager can list both.
   */
  @Test
  void summariesAndRecords() throws Exception
  {
    BBatchJob job;
    List<String> before;
    byte[] stepBytes;
    try (Bench b = new Bench(job("a:ok,fail")))
    {
      b.station.add("other", new BBatchTestPrototype(job("x:ok")));
      // Submitting through the action with bob's context returns the new job's ord, and that
      // context sets the recorded submit user.
      job = (BBatchJob)((javax.baja.naming.BOrd)b.proto.invoke(BBatchTestPrototype.submitJob, null, user("bob"))).get(b.station);
      b.awaitDone(job);
      b.run((BBatchTestPrototype)b.station.get("other"));

      List<BIBatchJobSummary> listed = list(b.proto.listBatchJobSummaries());
      assertEquals(1, listed.size());
      BIBatchJobSummary summary = listed.get(0);
      before = fields(summary);
      // The order follows fields(): type, state, prototype ord, start, end, submit user, disposed.
      // The state is failed because the second step of stage a fails.
      assertEquals(List.of("baja:BatchTestJob", "failed", b.proto.getHandleOrd().toString(), job.getStartTime().encodeToString(),
                           job.getEndTime().encodeToString(), "bob", "false"), before);
      assertSame(job, summary.getJob(b.proto));
      b.station.stop();                       // a restart keeps the prototype's handle
      b.station.start();
      // After the restart the listed fields are unchanged, and getJob still resolves to the same
      // mounted instance.
      assertEquals(before, fields(list(b.proto.listBatchJobSummaries()).get(0)));
      assertSame(job, list(b.proto.listBatchJobSummaries()).get(0).getJob(b.proto));
      BJobSummaryManager mgr = b.service.getJobSummaryManager();
      // Listing by BBatchJob includes subtypes, so both jobs count, while a prototype type matches
      // none. A null type with an eq predicate filters by submitter, and any operator other than =
      // is rejected with IllegalArgumentException.
      assertEquals(2, list(mgr.listJobSummaries(BBatchJob.TYPE, null, b.station)).size());
      assertEquals(0, list(mgr.listJobSummaries(BBatchTestPrototype.TYPE, null, b.station)).size());
      assertEquals(1, list(mgr.listJobSummaries(null, Predicates.eq("submitUser", BString.make("bob")), b.station)).size());
      assertThrows(IllegalArgumentException.class, () -> mgr.listJobSummaries(null,
        new BBinary(new BField("submitUser"), "<", new BSimpleExpr(BString.make("bob"))), b.station));

      // The second step is the failing one; its record resolves back to the same details object,
      // and its fields mirror those details.
      BJobStepDetails details = job.getJobStepDetails()[1];
      BJobStepHistoryRecord step = (BJobStepHistoryRecord)b.manager().steps.get(1);
      assertSame(details, step.getStepDetails(b.station));
      assertEquals(List.of("baja:BatchTestStep", "baja:BatchTestDetails", details.getStepDescription(), "failed",
                           details.getStartTime().encodeToString(), details.getEndTime().encodeToString(),
                           job.getStartTime().encodeToString(), "false"), stepFields(step));
      // The record's serialized bytes are kept so that a fresh record can read them in the next
      // bench.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      step.write(new DataOutputStream(bytes));
      stepBytes = bytes.toByteArray();
    }

    // A new bench with the same prototype must still list the earlier run with equal fields,
    // resolving it to an unmounted copy with the same start time.
    try (Bench b = new Bench(job("a:ok,fail")))
    {
      b.station.add("other", new BBatchTestPrototype(job("x:ok")));
      List<BIBatchJobSummary> listed = list(b.proto.listBatchJobSummaries());
      assertEquals(1, listed.size());
      assertEquals(before, fields(listed.get(0)));
      BBatchJob read = listed.get(0).getJob(b.station);
      assertFalse(read.isMounted());
      assertEquals(job.getStartTime(), read.getStartTime());

      // Reading the bytes into a default record must restore the same fields that update would
      // copy from the resolved details. The record's job must resolve by its start time.
      BDefaultJobStepHistoryRecord step = new BDefaultJobStepHistoryRecord();
      step.read(new DataInputStream(new ByteArrayInputStream(stepBytes)));
      BJobStepDetails details = step.getStepDetails(b.station);
      assertEquals(stepFields(step), stepFields(copy(details, job.getStartTime())));
      assertSame(BJobState.failed, details.getState());
      assertEquals(job.getStartTime(), step.getJob(b.station).getStartTime());
    }
  }

  /**
   * A mounted job refuses a display time zone. The copy read from the log file accepts one but
   * rejects both null and BTimeZone.NULL.
   */
  @Test
  void timeZones() throws Exception
  {
    try (Bench b = new Bench(job("a:ok,ok")))
    {
      BBatchJob mounted = b.run(b.proto);
      BTimeZone zone = BTimeZone.make("Pacific/Chatham");
      assertThrows(IllegalStateException.class, () -> mounted.setDisplayTimeZone(zone));
      BBatchJob job = BBatchJobLogFile.find(mounted, null).getJob();
      assertThrows(IllegalArgumentException.class, () -> job.setDisplayTimeZone(null));
      assertThrows(IllegalArgumentException.class, () -> job.setDisplayTimeZone(BTimeZone.NULL));
      BTimeZone local = job.getStartTime().getTimeZone();
      assertEquals(local, job.getLocalStartTime().getTimeZone());

      // After the zone is set, start, end, heartbeat and both steps' times must carry the new zone
      // yet still compare equal to the mounted job's values. Local start times keep the original
      // zone.
      job.setDisplayTimeZone(zone);
      List<BAbsTime> shown = new ArrayList<>(List.of(job.getStartTime(), job.getEndTime(), (BAbsTime)job.get(BJob.heartbeatTime)));
      List<BAbsTime> original = new ArrayList<>(List.of(mounted.getStartTime(), mounted.getEndTime(), (BAbsTime)mounted.get(BJob.heartbeatTime)));
      for (int i = 0; i < 2; i++)
      {
        BJobStepDetails d = job.getJobStepDetails()[i];
        shown.addAll(List.of(d.getStartTime(), d.getEndTime()));
        original.addAll(List.of(mounted.getJobStepDetails()[i].getStartTime(), mounted.getJobStepDetails()[i].getEndTime()));
        assertEquals(local, d.getLocalStartTime().getTimeZone());
      }
      assertEquals(original, shown);
      for (BAbsTime t : shown) assertEquals(zone, t.getTimeZone());
      assertEquals(local, job.getLocalStartTime().getTimeZone());
      assertEquals(mounted.getStartTime(), job.getLocalStartTime());

      // The history records also take a local zone: their local start times switch to it while
      // still equal to the job's start time.
      BBatchJobHistoryRecord record = (BBatchJobHistoryRecord)b.summary(mounted);
      BJobStepHistoryRecord step = (BJobStepHistoryRecord)b.manager().steps.get(0);
      assertEquals(local, record.getLocalStartTime().getTimeZone());
      record.setLocalTimeZone(zone);
      step.setLocalTimeZone(zone);
      for (BAbsTime t : List.of(record.getLocalStartTime(), step.getLocalStartTime(), step.getLocalJobStartTime()))
        assertEquals(zone, t.getTimeZone());
      assertEquals(mounted.getStartTime(), record.getLocalStartTime());
    }
  }

  /**
   * The counting policy's first check must see no jobs. After one run, a 20 ms frequency must
   * yield at least three more checks with jobsSeen at 1, and then the frequency is set back to an
   * hour.
   */
  @Test
  void retention() throws Exception
  {
    BCountingPolicy policy = new BCountingPolicy();
    try (Bench b = new Bench(job("a:ok"), policy))
    {
      await("first check", () -> policy.runs.get() >= 1);
      assertEquals(0, policy.jobsSeen.get());
      BBatchJob job = b.run(b.proto);
      int runs = policy.runs.get();
      b.proto.setRetentionPolicyCheckFrequency(BRelTime.make(20));
      await("checks every 20 ms", () -> policy.runs.get() >= runs + 3 && policy.jobsSeen.get() == 1);
      b.proto.setRetentionPolicyCheckFrequency(BRelTime.HOUR);

      // Swapping in the permanent policy and enforcing it at once must keep both the job and its
      // summary, because that policy's executePolicy does nothing.
      b.proto.setRetentionPolicy(new BPermanentRetentionPolicy());
      b.proto.enforceRetentionPolicy();
      assertEquals(List.of(job.getStartTime()), starts(b.proto.listBatchJobSummaries()));
      assertSame(job, b.jobs.getJobs()[0]);
    }
  }

  /**
   * A disposed job's summary stays listed until performHousekeeping runs, and only then is it
   * dropped.
   */
  @Test
  void summaryManager() throws Exception
  {
    try (Bench b = new Bench(job("a:ok")))
    {
      BJobSummaryManager mgr = b.service.getJobSummaryManager();
      mgr.whenManagerStarted().get(10, TimeUnit.SECONDS);
      BBatchJob kept = b.run(b.proto);
      BBatchJob gone = b.run(b.proto);
      gone.dispose();
      assertEquals(List.of(kept.getStartTime(), gone.getStartTime()), starts(mgr.getAllJobSummaries()));
      mgr.performHousekeeping();
      assertEquals(List.of(kept.getStartTime()), starts(mgr.getAllJobSummaries()));

      // The station home property is set before the second manager is created and started, so its
      // summaries.dat is written under that home. Importing copies summaries as new objects with
      // equal fields, and removeSummaryManager empties the list and deletes the file.
      Path otherHome = home.resolve("other");
      System.setProperty("baja.station.home", otherHome.toString());
      BJobSummaryManager other = new BJobSummaryManager();
      other.startAsync();
      other.whenManagerStarted().get(10, TimeUnit.SECONDS);
      other.importSummaries(mgr);
      List<BIBatchJobSummary> imported = list(other.getAllJobSummaries());
      assertEquals(fields(list(mgr.getAllJobSummaries()).get(0)), fields(imported.get(0)));
      assertNotSame(list(mgr.getAllJobSummaries()).get(0), imported.get(0));
      assertTrue(Files.exists(otherHome.resolve("batchJob/summaries.dat")));
      other.removeSummaryManager();
      assertEquals(List.of(), starts(other.getAllJobSummaries()));
      assertFalse(Files.exists(otherHome.resolve("batchJob/summaries.dat")));
    }
  }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

  static List<BIBatchJobSummary> list(IterableCursor<? extends BIBatchJobSummary> c)
  {
    // Drains the cursor, which leaves it used up, so the tests call listBatchJobSummaries again
    // each time they need another listing.
    List<BIBatchJobSummary> list = new ArrayList<>();
    while (c.next()) list.add(c.get());
    return list;
  }

  static List<BAbsTime> starts(IterableCursor<? extends BIBatchJobSummary> c)
  {
    // Start times in cursor order, for order-sensitive list comparisons.
    return list(c).stream().map(BIBatchJobSummary::getStartTime).toList();
  }

  static List<String> fields(BIBatchJobSummary s)
  {
    // String forms of the summary fields in a fixed order, so two summaries compare by value; the
    // local start time is left out.
    return List.of(s.getJobType().toString(), s.getJobState().toString(), s.getPrototypeOrd().toString(),
                   s.getStartTime().encodeToString(), s.getEndTime().encodeToString(), s.getSubmitUser(), "" + s.getDisposed());
  }

  static List<String> stepFields(BJobStepHistoryRecord s)
  {
    // Step-record fields in a fixed order, with the local times left out.
    return List.of(s.getStepType().toString(), s.getDetailsType().toString(), s.getStepDescription(), s.getStepState().toString(),
                   s.getStartTime().encodeToString(), s.getEndTime().encodeToString(), s.getJobStartTime().encodeToString(),
                   "" + s.getDisposed());
  }

  /** A step record filled from the details by update. */
  static BJobStepHistoryRecord copy(BJobStepDetails details, BAbsTime jobStart)
  {
    // The job start time comes from the caller, so the copy can be compared with a record made for
    // that job.
    BDefaultJobStepHistoryRecord r = new BDefaultJobStepHistoryRecord();
    r.setJobStartTime(jobStart);
    r.update(details);
    return r;
  }
}
