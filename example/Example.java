/*
 * Runs four demonstrations in turn, each on its own station that is built, started and stopped
 * within one method, so no state carries over between them apart from files under the station
 * home. The converters section needs no station. The query section filters five expression
 * components. The alarms section drives a numeric point through its limits and collects what
 * reaches a recipient. The batch-jobs section submits a two-stage job built from the nested
 * prototype, stage, step and details classes and polls until its summary appears.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import com.tridium.query.BQueryEngine;
import com.tridium.query.expression.BBinary;
import com.tridium.query.expression.BField;
import com.tridium.query.expression.BSimpleExpr;

import javax.baja.alarm.BAlarmClass;
import javax.baja.alarm.BAlarmRecipient;
import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmService;
import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.alarm.ext.offnormal.BOutOfRangeAlgorithm;
import javax.baja.batchJob.BBatchJob;
import javax.baja.batchJob.BBatchJobPrototype;
import javax.baja.batchJob.BBatchJobService;
import javax.baja.batchJob.BIBatchJobSummary;
import javax.baja.batchJob.BJobStage;
import javax.baja.batchJob.BJobStep;
import javax.baja.batchJob.BJobStepDetails;
import javax.baja.batchJob.BatchJobOp;
import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.control.BNumericPoint;
import javax.baja.converters.BBooleanToNumber;
import javax.baja.converters.BNumberToString;
import javax.baja.converters.BStringToStatusNumeric;
import javax.baja.file.BIFile;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.query.BExtent;
import javax.baja.query.BQuery;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.Cursor;
import javax.baja.sys.IterableCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;
import javax.baja.util.BFormat;

/**
 * The host's part: builds stations from the project's classes, starts them, runs one pass
 * of each area and prints what comes back. The classes at the end are what a library's
 * caller supplies: a batch job prototype, its stage, step and step details.
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    // The order only matters for the output; each call is self-contained.
    converters();
    query();
    alarms();
    batchJobs();
  }

  static void converters() throws Exception
  {
    System.out.println("== converters");
    System.out.println("true -> int: " + new BBooleanToNumber().convert(BBoolean.TRUE, BInteger.DEFAULT, null));
    BNumberToString numberToString = new BNumberToString();
    // The pattern asks for two decimal places, so 3.14159 is printed rounded to two digits.
    numberToString.setFormat("0.00");
    System.out.println("3.14159 -> string: " + numberToString.convert(BDouble.make(3.14159), BString.DEFAULT, null));
    BStatusNumeric sn = (BStatusNumeric)new BStringToStatusNumeric().convert(BString.make("42.5"), new BStatusNumeric(), null);
    System.out.println("\"42.5\" -> status numeric: " + sn.toString(null));
    System.out.println("column identifier: " + BColumnIdentifier.makeTableColumn("temperature").encodeToString());
  }

  static void query()
  {
    BStation station = new BStation();
    BFolder values = new BFolder();
    station.add("values", values);
    // Values are 10, 20, 30, 40 and 50, so the filter below against 25 keeps value3, value4 and
    // value5.
    for (int i = 1; i <= 5; i++) values.add("value" + i, new BSimpleExpr(BInteger.make(i * 10)));
    // The station is started before querying and stopped in the finally block, even when the query
    // throws.
    station.start();
    try
    {
      System.out.println("== query: values over 25");
      BQuery query = new BQuery()
        .from(BExtent.make(BSimpleExpr.TYPE))
        .where(new BBinary(new BField("simple"), ">", new BSimpleExpr(BInteger.make(25))));
      BQueryEngine engine = BQueryEngine.make(station.getComponentSpace());
      // The cursor yields BObjects, so each row is cast to BComponent to read its name and slot.
      Cursor<BObject> rows = engine.compile(query, values.getHandleOrd()).execute().cursor();
      while (rows.next())
      {
        BComponent row = (BComponent)rows.get();
        System.out.println(row.getName() + " = " + row.get("simple"));
      }
    }
    finally
    {
      station.stop();
    }
  }

  /** A numeric point with an out-of-range extension raises alarms; a recipient prints them. */
  static void alarms()
  {
    System.out.println("== alarms");
    BStation station = new BStation();
    BAlarmService service = new BAlarmService();
    BAlarmClass hvac = new BAlarmClass();
    // The name given here is the one the extension refers to below; renaming one without the other
    // leaves the extension pointing at no class.
    service.add("hvac", hvac);
    station.add("alarmService", service);
    List<BAlarmRecord> handled = new ArrayList<>();
    // Every record the recipient is handed is kept in the list as well as printed, so later steps
    // can pick one by position.
    BAlarmRecipient printer = new BAlarmRecipient()
    {
      public void handleAlarm(BAlarmRecord rec)
      {
        handled.add(rec);
        System.out.println("handled: " + rec.getSourceState() + " from " + rec.getSource()
          + " class " + rec.getAlarmClass() + " data " + rec.getAlarmData());
      }
    };
    // Links the hvac class's alarm slot to the recipient's routeAlarm, so records routed through
    // that class reach the printer.
    printer.add(null, new BLink(hvac, "alarm", "routeAlarm"));
    station.add("printer", printer);
    BNumericPoint zoneTemp = new BNumericPoint();
    BAlarmSourceExt ext = new BAlarmSourceExt();
    BOutOfRangeAlgorithm range = new BOutOfRangeAlgorithm();
    range.setHighLimit(80);
    range.setLowLimit(50);
    // High limit 80, low limit 50, deadband 2: the readings below cross above 80 at 85 and below
    // 50 at 40, with in-range readings between.
    range.setDeadband(2);
    range.setHighLimitText(BFormat.make("zone too warm"));
    ext.setOffnormalAlgorithm(range);
    ext.setAlarmClass("hvac");
    // The message is a format that fills in the point's out value when the alarm is raised.
    ext.setToOffnormalText(BFormat.make("zone temperature %out.value%"));
    zoneTemp.add("alarmExt", ext);
    station.add("zoneTemp", zoneTemp);
    station.start();
    try
    {
      for (double v : new double[] { 70, 85, 79, 75, 40, 60 })
      {
        System.out.println("zoneTemp = " + v);
        // Each set is a new reading for the extension to check against the limits, in the order
        // listed.
        zoneTemp.setOut(v);
      }
      System.out.println("alarm state: " + ext.getAlarmState() + ", alarms counted: " + ext.getAlarmTimes().getCount());
      // This index assumes at least three records reached the recipient; with fewer, get throws
      // IndexOutOfBoundsException.
      BAlarmRecord current = handled.get(2); // the zone's latest alarm, too cold
      printer.routeAlarmAck(current);
      System.out.println("acked: " + current.isAcknowledged() + ", ext ack time set: " + !ext.getAlarmTimes().getAckTime().isNull());
      // BLocalAlarmResolver maps an alarm query to the station's alarm service, so the printed
      // type is that service's.
      System.out.println("local:|station:|alarm: -> " + BOrd.make("local:|station:|alarm:").get().getType());
    }
    finally
    {
      station.stop();
    }
  }

  /**
   * Submits a job of two stages from a prototype, waits for it, prints its state and log,
   * then lists the prototype's job summaries with the state of each job.
   */
  static void batchJobs() throws Exception
  {
    System.out.println("== batch jobs");
    Path home = Paths.get("target", "example-station").toAbsolutePath();
    if (Files.exists(home))
    {
      try (Stream<Path> files = Files.walk(home))
      {
        // Reverse order lists children before their directories, so File.delete, which only
        // removes empty directories, can clear the tree bottom up.
        files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
      }
    }
    // Set after clearing the old tree, so the summaries and job files under the station home start
    // empty on each run.
    System.setProperty("baja.station.home", home.toString());

    BBatchJob job = new BBatchJob();
    for (String stageName : new String[] { "collect", "report" })
    {
      BDemoStage stage = new BDemoStage(stageName);
      stage.addStep(new BDemoStep());
      stage.addStep(new BDemoStep());
      // Two stages of two steps each; the stage runs its steps in the order they were added.
      job.addStage(stage);
    }
    BDemoPrototype prototype = new BDemoPrototype(job);
    BStation station = new BStation();
    station.add("jobService", new BJobService());
    station.add("batchJobService", new BBatchJobService());
    station.add("demoJobs", prototype);
    station.start();
    try
    {
      BOrd ord = prototype.submitJob();
      // Resolved against this station to reach the running job.
      BBatchJob run = (BBatchJob)ord.get(station);
      // The job's summary is the last thing its completion writes.
      IterableCursor<? extends BIBatchJobSummary> summaries = prototype.listBatchJobSummaries();
      long deadline = System.currentTimeMillis() + 10_000L;
      // next is tried before the deadline check, so a summary already present ends the wait at
      // once; otherwise it retries every 10 ms for up to 10 s, taking a fresh cursor each time
      // because one already taken does not see later writes.
      while (!summaries.next() && System.currentTimeMillis() < deadline)
      {
        Thread.sleep(10);
        summaries = prototype.listBatchJobSummaries();
      }
      System.out.println("job " + ord + ": " + run.getJobState());
      System.out.print(run.readLog());
      // A do-while, because the loop above has already moved the cursor onto the first summary; a
      // plain while would skip it.
      do
      {
        BIBatchJobSummary summary = summaries.get();
        System.out.println("summary: " + summary.getJobType() + " started " + summary.getStartTime().encodeToString()
                           + " by " + summary.getSubmitUser() + ", job " + summary.getJob(prototype).getJobState());
      }
      while (summaries.next());
    }
    finally
    {
      station.stop();
    }
  }

  /** A prototype of the demo job. */
  public static class BDemoPrototype
    extends BBatchJobPrototype
  {
    /**
     * The type is loaded once and returned by getType, as for the other nested classes.
     */
    public static final Type TYPE = Sys.loadType(BDemoPrototype.class);
    public Type getType() { return TYPE; }

    /**
     * The no-argument constructor lets the type system create an instance before its slots are
     * filled in.
     */
    public BDemoPrototype() {}

    public BDemoPrototype(BBatchJob job) { super(job); }
  }

  /** A stage that runs its steps one after the other. */
  public static class BDemoStage
    extends BJobStage
  {
    public static final Type TYPE = Sys.loadType(BDemoStage.class);
    public Type getType() { return TYPE; }

    public BDemoStage() {}

    public BDemoStage(String name) { super(name); }

    public BJobState doRun(BBatchJobService service, BBatchJob job, BatchJobOp op)
    {
      // Every step gets its own details child, logs one message and reports success, so the stage
      // always ends in success.
      setStageState(BJobState.running);
      for (BJobStep step : getAllSteps())
      {
        BDemoDetails details = new BDemoDetails(step);
        step.add("details", details);
        details.message("working on " + getStageName() + "/" + step.getName());
        details.success();
      }
      setStageState(BJobState.success);
      return BJobState.success;
    }

    /**
     * A null name lets the parent generate one, so any number of steps can be added.
     */
    public void addStep(BJobStep step) { add(null, step); }

    /**
     * Iterates an array taken before any removal starts.
     */
    public void removeAllSteps() { for (BJobStep step : getAllSteps()) remove(step); }

    /**
     * Returns only BJobStep children, in slot order.
     */
    public BJobStep[] getAllSteps() { return getChildren(BJobStep.class); }
  }

  /** A step of a demo stage; its details are its child. */
  public static class BDemoStep
    extends BJobStep
  {
    public static final Type TYPE = Sys.loadType(BDemoStep.class);
    public Type getType() { return TYPE; }

    public BBatchJob getJob() { return getStage().getJob(); }

    /**
     * The step must sit directly under a stage: otherwise the cast fails, and with no parent
     * getJob fails on null.
     */
    public BJobStage getStage() { return (BJobStage)getParent(); }

    public BJobStepDetails[] getJobStepDetails() { return getChildren(BJobStepDetails.class); }
  }

  /** The details of a demo step; its log is kept in memory. */
  public static class BDemoDetails
    extends BJobStepDetails
  {
    public static final Type TYPE = Sys.loadType(BDemoDetails.class);
    public Type getType() { return TYPE; }

    public BDemoDetails() {}

    public BDemoDetails(BJobStep step) { super(step); }

    /**
     * Returns an empty string when no log has been written yet.
     */
    public BString doReadLog() { return BString.make(log() == null ? "" : log().toString(null)); }

    public void doCancel() { canceled(); }

    /**
     * Log files are not used: setting one does nothing and the lookups return null, so the log
     * lives only in memory.
     */
    public void setLogFile(BIFile logFile) {}

    public BIFile getLogFile() { return null; }

    public BIFile findLogFile(BObject base) { return null; }
  }
}
