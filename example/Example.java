import com.tridium.query.BQueryEngine;
import com.tridium.query.expression.BField;

import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.converters.BBooleanToNumber;
import javax.baja.converters.BNumberToString;
import javax.baja.converters.BStringToStatusNumeric;
import javax.baja.query.BExtent;
import javax.baja.query.BQuery;
import javax.baja.query.util.Predicates;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.Cursor;
import javax.baja.util.BFolder;

/**
 * The host's part: builds the project's components, runs one pass of each area and
 * prints what comes back.
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    System.out.println("== converters");
    System.out.println("true -> int: " + new BBooleanToNumber().convert(BBoolean.TRUE, BInteger.DEFAULT, null));
    BNumberToString numberToString = new BNumberToString();
    numberToString.setFormat("0.00");
    System.out.println("3.14159 -> string: " + numberToString.convert(BDouble.make(3.14159), BString.DEFAULT, null));
    BStatusNumeric sn = (BStatusNumeric)new BStringToStatusNumeric().convert(BString.make("42.5"), new BStatusNumeric(), null);
    System.out.println("\"42.5\" -> status numeric: " + sn.toString(null));
    System.out.println("== chart");
    System.out.println("column identifier: " + BColumnIdentifier.makeTableColumn("temperature").encodeToString());

    BStation station = new BStation();
    BFolder folder = new BFolder();
    station.add("queries", folder);
    for (String name : new String[] { "x", "y", "z" })
    {
      BQuery q = new BQuery();
      q.select(new BField("name"));
      folder.add(name, q);
    }
    station.start();
    try
    {
      System.out.println("== query");
      BQuery query = new BQuery().from(BExtent.make(BQuery.TYPE)).where(Predicates.eq("projection.distinct", javax.baja.sys.BBoolean.FALSE));
      Cursor<BObject> rows = BQueryEngine.make(station.getComponentSpace()).compile(query, station.getHandleOrd()).execute().cursor();
      while (rows.next()) System.out.println("row: " + rows.get() + " " + ((javax.baja.sys.BComponent)rows.get()).getHandleOrd());
    }
    finally
    {
      station.stop();
    }
    batchJobs();
  }

////////////////////////////////////////////////////////////////
// Batch jobs
////////////////////////////////////////////////////////////////

  /**
   * Submits a job of two stages from a prototype, waits for it, prints its state and log,
   * then lists the prototype's job summaries with the state of each job.
   */
  static void batchJobs() throws Exception
  {
    System.out.println("== batch jobs");
    java.nio.file.Path home = java.nio.file.Paths.get("target", "example-station").toAbsolutePath();
    if (java.nio.file.Files.exists(home))
    {
      try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(home))
      {
        files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(java.io.File::delete);
      }
    }
    System.setProperty("baja.station.home", home.toString());

    javax.baja.batchJob.BBatchJob job = new javax.baja.batchJob.BBatchJob();
    for (String stageName : new String[] { "collect", "report" })
    {
      BDemoStage stage = new BDemoStage(stageName);
      stage.addStep(new BDemoStep());
      stage.addStep(new BDemoStep());
      job.addStage(stage);
    }
    BDemoPrototype prototype = new BDemoPrototype(job);
    BStation station = new BStation();
    station.add("jobService", new javax.baja.job.BJobService());
    station.add("batchJobService", new javax.baja.batchJob.BBatchJobService());
    station.add("demoJobs", prototype);
    station.start();
    try
    {
      javax.baja.naming.BOrd ord = prototype.submitJob();
      javax.baja.batchJob.BBatchJob run = (javax.baja.batchJob.BBatchJob)ord.get(station);
      // The job's summary is the last thing its completion writes.
      javax.baja.sys.IterableCursor<? extends javax.baja.batchJob.BIBatchJobSummary> summaries = prototype.listBatchJobSummaries();
      long deadline = System.currentTimeMillis() + 10_000L;
      while (!summaries.next() && System.currentTimeMillis() < deadline)
      {
        Thread.sleep(10);
        summaries = prototype.listBatchJobSummaries();
      }
      System.out.println("job " + ord + ": " + run.getJobState());
      System.out.print(run.readLog());
      do
      {
        javax.baja.batchJob.BIBatchJobSummary summary = summaries.get();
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
    extends javax.baja.batchJob.BBatchJobPrototype
  {
    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BDemoPrototype.class);
    public javax.baja.sys.Type getType() { return TYPE; }

    public BDemoPrototype() {}

    public BDemoPrototype(javax.baja.batchJob.BBatchJob job) { super(job); }
  }

  /** A stage that runs its steps one after the other. */
  public static class BDemoStage
    extends javax.baja.batchJob.BJobStage
  {
    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BDemoStage.class);
    public javax.baja.sys.Type getType() { return TYPE; }

    public BDemoStage() {}

    public BDemoStage(String name) { super(name); }

    public javax.baja.job.BJobState doRun(javax.baja.batchJob.BBatchJobService service, javax.baja.batchJob.BBatchJob job,
                                           javax.baja.batchJob.BatchJobOp op)
    {
      setStageState(javax.baja.job.BJobState.running);
      for (javax.baja.batchJob.BJobStep step : getAllSteps())
      {
        BDemoDetails details = new BDemoDetails(step);
        step.add("details", details);
        details.message("working on " + getStageName() + "/" + step.getName());
        details.success();
      }
      setStageState(javax.baja.job.BJobState.success);
      return javax.baja.job.BJobState.success;
    }

    public void addStep(javax.baja.batchJob.BJobStep step) { add(null, step); }

    public void removeAllSteps() { for (javax.baja.batchJob.BJobStep step : getAllSteps()) remove(step); }

    public javax.baja.batchJob.BJobStep[] getAllSteps() { return getChildren(javax.baja.batchJob.BJobStep.class); }
  }

  /** A step of a demo stage; its details are its child. */
  public static class BDemoStep
    extends javax.baja.batchJob.BJobStep
  {
    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BDemoStep.class);
    public javax.baja.sys.Type getType() { return TYPE; }

    public javax.baja.batchJob.BBatchJob getJob() { return getStage().getJob(); }

    public javax.baja.batchJob.BJobStage getStage() { return (javax.baja.batchJob.BJobStage)getParent(); }

    public javax.baja.batchJob.BJobStepDetails[] getJobStepDetails() { return getChildren(javax.baja.batchJob.BJobStepDetails.class); }
  }

  /** The details of a demo step; its log is kept in memory. */
  public static class BDemoDetails
    extends javax.baja.batchJob.BJobStepDetails
  {
    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BDemoDetails.class);
    public javax.baja.sys.Type getType() { return TYPE; }

    public BDemoDetails() {}

    public BDemoDetails(javax.baja.batchJob.BJobStep step) { super(step); }

    public BString doReadLog() { return BString.make(log() == null ? "" : log().toString(null)); }

    public void doCancel() { canceled(); }

    public void setLogFile(javax.baja.file.BIFile logFile) {}

    public javax.baja.file.BIFile getLogFile() { return null; }

    public javax.baja.file.BIFile findLogFile(BObject base) { return null; }
  }
}
