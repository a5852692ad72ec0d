/*
 * Tests running batch jobs end to end: submitting from a prototype, stage order, and the final
 * state and log message of each outcome. It also covers canceling before, during and after a run,
 * logging and completion of step details, success alerts routed to the alarm service, and dispatch
 * on the thread-pool queue. Jobs are built by job(...) from stage strings and observed through the
 * shared EVENTS list, the bench's job container, the service, and the summary manager.
 */
package batchjobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.baja.alarm.BAlarmClass;
import javax.baja.alarm.BAlarmRecipient;
import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmService;
import javax.baja.alarm.BSourceState;
import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BBatchJobPrototype;
import javax.baja.batchJob.BIJobStepSummary;
import javax.baja.batchJob.BThreadPoolJobQueue;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BLink;

import com.tridium.batchJob.BBatchJobLogFile;

import org.junit.jupiter.api.Test;

/** Batch jobs run: submit, stages, outcomes, cancel, step details, alerts, the thread-pool queue. */
class BatchJobRunTest
  extends BatchTestBase
{
  /**
   * The submitJob action run with alice's context returns the ord of a new job, copied from the
   * prototype and mounted under the jobs container.
   */
  @Test
  void submitRunsStagesThenCompletes() throws Exception
  {
    BBatchTestJob protoJob = job("first:ok", "second:ok,ok");
    try (Bench b = new Bench(protoJob))
    {
      BOrdRecorder recorder = new BOrdRecorder();
      recorder.add(null, new BLink(b.proto, "jobComplete", "record"));
      b.station.add("recorder", recorder);

      BOrd ord = (BOrd)b.proto.invoke(BBatchJobPrototype.submitJob, null, user("alice"));
      BBatchJob job = b.awaitDone((BBatchJob)ord.get(b.station));

      assertNotSame(protoJob, job);
      assertSame(b.jobs, job.getParent());
      assertEquals(ord, job.getHandleOrd());
      assertEquals(b.proto.getHandleOrd(), job.getPrototypeOrd());
      assertEquals("alice", job.getSubmitUser());
      assertSame(BJobState.success, job.getJobState());
      assertFalse(job.getEndTime().isBefore(job.getStartTime()));
      // All stages run in order before any is completed, and completions follow the same order.
      // The text after @ is dropped before comparing.
      assertEquals(List.of("run:first/running", "run:second/running", "complete:first", "complete:second"),
                   EVENTS.stream().map(e -> e.replaceAll("@.*", "")).toList());
      String log = BBatchJobLogFile.find(job, null).getLogContents().toString();
      // Stage first has one step and stage second has two, so the log holds three step
      // completions. Splitting with limit -1 keeps trailing empty pieces, so the count is the
      // number of pieces minus one.
      assertEquals(3, log.split("Step completed", -1).length - 1, log);
      assertEquals(log, job.readLog().toString());
      assertEquals("alice", b.summary(job).getSubmitUser());
      assertSame(BJobState.success, b.summary(job).getJobState());
      // The jobComplete link to the recorder is awaited rather than asserted right away.
      await("jobComplete", () -> recorder.ords.contains(ord));

      // submit() returns the mounted job itself rather than an ord.
      BBatchJob submitted = b.proto.submit();
      assertTrue(submitted.isMounted());
      assertSame(b.jobs, submitted.getParent());
      assertSame(BJobState.success, b.awaitDone(submitted).getJobState());
    }
  }

  /**
   * Each case pairs a prototype job with its expected final state and a text the log must contain.
   * A failed step ahead of a cancel leaves the job failed, and a canceled step cancels it. An
   * exception from completing a stage is only logged and leaves success, while an exception from a
   * stage fails the job.
   */
  @Test
  void outcomes() throws Exception
  {
    BBatchTestJob completeThrows = job("a:ok");
    completeThrows.getAllStages()[0].setBoolean(BBatchTestStage.completeThrows, true, null);
    Object[][] cases = {
      { job("a:fail", "b:cancel"), BJobState.failed, "Some steps of the job failed" },
      { job("a:cancel", "b:ok"), BJobState.canceled, "The job was canceled" },
      { completeThrows, BJobState.success, "Completing a stage of the job failed: java.lang.IllegalStateException: complete error" },
      { job("a:throw", "b:ok"), BJobState.failed, "java.lang.IllegalStateException: stage error" },
    };
    // One bench runs every case, swapping the prototype's job before each run.
    try (Bench b = new Bench(new BBatchJob()))
    {
      for (Object[] c : cases)
      {
        b.proto.setJobPrototype((BBatchJob)c[0]);
        BBatchJob job = b.run(b.proto);
        assertSame(c[1], job.getJobState(), String.valueOf(c[2]));
        assertTrue(job.readLog().toString().contains((String)c[2]), job.readLog().toString());
      }
    }
  }

  /**
   * Canceling a running job must reach the waiting stage and end canceled. Canceling a job that
   * was never dispatched marks it canceled and still records a summary. Canceling a finished job
   * leaves its state unchanged.
   */
  @Test
  void cancel() throws Exception
  {
    try (Bench b = new Bench(job("a:wait")))
    {
      BBatchJob running = b.proto.submit();
      await("stage waiting", () -> EVENTS.contains("waiting"));
      running.cancel();
      b.awaitDone(running);
      assertTrue(EVENTS.contains("saw cancel"));
      assertSame(BJobState.canceled, running.getJobState());

      BBatchJob notRun = job("a:ok");
      b.jobs.add("notRun", notRun);
      notRun.cancel();
      assertSame(BJobState.canceled, notRun.getJobState());
      assertNotNull(b.summary(notRun));

      for (String mode : new String[] { "ok", "fail" })
      {
        b.proto.setJobPrototype(job("a:" + mode));
        BBatchJob done = b.run(b.proto);
        BJobState state = done.getJobState();
        done.cancel();
        assertSame(state, done.getJobState());
      }
    }
  }

  /**
   * Drives step details directly, without running the job, to check their logging and completion.
   */
  @Test
  void stepDetails() throws Exception
  {
    try (Bench b = new Bench(new BBatchJob()))
    {
      BBatchJob job = job("s:ok,ok,ok,ok");
      b.jobs.add("job", job);
      // Each step summary must report this start time as its job start time.
      job.setStartTime(javax.baja.sys.Clock.time());
      BBatchTestStep[] steps = Arrays.stream(job.getAllStages()[0].getAllSteps()).toArray(BBatchTestStep[]::new);
      BBatchTestDetails[] details = new BBatchTestDetails[steps.length];
      for (int i = 0; i < steps.length; i++)
      {
        details[i] = new BBatchTestDetails(steps[i]);
        steps[i].add("details", details[i]);
      }
      BBatchTestDetails d = details[0];

      // Each of the six calls adds one item to the details log, and the job log mirrors it item by
      // item. Items 0 and 4 show lexicon formatting with arguments.
      d.start("batchJob", "JobStepDetails.canceled", "one");
      d.failed("batchJob", "JobStepDetails.failed", "one");
      d.message("plain");
      d.endFailed("batchJob", "JobStepDetails.failed", new String[] { "two" });
      d.vaSuccess("BatchTestStep.greeting", "Ann");
      d.message("last");
      assertEquals(6, d.log().size());
      assertEquals(6, job.log().size());
      for (int i = 0; i < 6; i++) assertEquals(d.log().getItem(i).toString(null), job.log().getItem(i).toString(null));
      assertEquals("Step one canceled", d.log().getItem(0).toString(null));
      assertEquals("Hello Ann", d.log().getItem(4).toString(null));
      // The failure alarm message follows the latest failure: endFailed's "two" replaces the
      // earlier "one", and vaFailed later replaces that. Details that never failed give an empty
      // string.
      assertEquals("Step two failed", d.getFailureAlarmMessage(null));
      assertEquals("Hello Bob", steps[0].lex("greeting", "Bob"));
      d.vaFailed("BatchTestStep.greeting", "Cy");
      assertEquals("Hello Cy", d.getFailureAlarmMessage(null));
      assertEquals("", details[3].getFailureAlarmMessage(null));

      // complete rejects a non-final state. Success, failed and canceled each record one step
      // summary with matching state, times and job start; the fourth details object records none.
      assertThrows(IllegalArgumentException.class, () -> details[3].complete(BJobState.running));
      details[0].success();
      details[1].failed(new Exception("cause"));
      details[2].canceled();
      BJobState[] states = { BJobState.success, BJobState.failed, BJobState.canceled };
      assertEquals(3, b.manager().steps.size());
      for (int i = 0; i < 3; i++)
      {
        assertSame(states[i], details[i].getState());
        assertFalse(details[i].getEndTime().isNull());
        BIJobStepSummary summary = b.manager().steps.get(i);
        assertSame(states[i], summary.getStepState());
        assertEquals(details[i].getStartTime(), summary.getStartTime());
        assertEquals(details[i].getEndTime(), summary.getEndTime());
        assertEquals(job.getStartTime(), summary.getJobStartTime());
      }
      // A failure caused by an exception appends the exception's text to the lexicon message.
      assertEquals("Step " + details[1].getStepDescription() + " failed: java.lang.Exception: cause", details[1].getFailureAlarmMessage(null));
      assertEquals("Step " + details[2].getStepDescription() + " canceled", details[2].getFailureAlarmMessage(null));
    }
  }

  /**
   * Only the successful job with alertOnJobSuccess set raises an alert; the failed job and the job
   * with the flag unset raise none. The service records one text joined with the log file ord, and
   * the recipient linked to the alarm class receives exactly one alert record.
   */
  @Test
  void successAlert() throws Exception
  {
    try (Bench b = new Bench(new BBatchJob()))
    {
      BAlarmService alarms = new BAlarmService();
      BAlarmClass jobClass = new BAlarmClass();
      alarms.add("jobs", jobClass);
      b.station.add("alarms", alarms);
      List<BAlarmRecord> routed = new ArrayList<>();
      // Collects every record the linked alarm class routes to it.
      BAlarmRecipient recipient = new BAlarmRecipient()
      {
        public void handleAlarm(BAlarmRecord rec) { routed.add(rec); }
      };
      recipient.add(null, new BLink(jobClass, "alarm", "routeAlarm"));
      b.station.add("recipient", recipient);
      BBatchJob[] jobs = new BBatchJob[3];
      String[] modes = { "fail", "ok", "ok" };
      for (int i = 0; i < 3; i++)
      {
        BBatchJob protoJob = job("a:" + modes[i]);
        protoJob.setAlertOnJobSuccess(i < 2);
        b.proto.setJobPrototype(protoJob);
        jobs[i] = b.run(b.proto);
      }
      assertSame(BJobState.success, jobs[2].getJobState());
      BOrd fileOrd = BBatchJobLogFile.find(jobs[1], null).getOrdInSession();
      assertEquals(List.of("Batch job completed successfully | " + fileOrd), b.service.alerts);
      assertEquals(1, routed.size());
      assertSame(BSourceState.alert, routed.get(0).getSourceState());
      assertEquals(fileOrd, routed.get(0).getSource());
      assertEquals("Batch job completed successfully", routed.get(0).getAlarmData().getFacet("msgText").toString());
    }
  }

  /**
   * The text after @ in the first run event must begin with jobQueue after a normal run.
   */
  @Test
  void threadPoolQueue() throws Exception
  {
    try (Bench b = new Bench(job("a:ok")))
    {
      b.run(b.proto);
      assertTrue(EVENTS.get(0).startsWith("run:a/running@jobQueue:"), EVENTS.get(0));

      BThreadPoolJobQueue queue = b.service.getJobQueue();
      BBatchJob canceling = job("a:ok");
      b.jobs.add("canceling", canceling);
      // A job already in the canceling state when dispatched must end canceled without running any
      // stage, so the only run event is the earlier job's.
      canceling.setStartTime(javax.baja.sys.Clock.time());
      canceling.setJobState(BJobState.canceling);
      queue.dispatch(canceling, null);
      b.awaitDone(canceling);
      assertSame(BJobState.canceled, canceling.getJobState());
      assertEquals(1, EVENTS.stream().filter(e -> e.startsWith("run:")).count());
    }
  }
}
