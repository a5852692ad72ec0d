package com.tridium.batchJob;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.baja.batchJob.BBatchJob;
import javax.baja.file.BIFile;
import javax.baja.file.ValueCodec;
import javax.baja.naming.BOrd;
import javax.baja.naming.FilePath;
import javax.baja.naming.SlotPath;
import javax.baja.naming.UnresolvedException;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The file a completed batch job is kept in: the job's component tree and its log text, under
 * the station home in <code>batchJob/jobs</code>. A file is named after the job's type and
 * start time, which is how it is found again.
 *
 */
@NiagaraType
public class BBatchJobLogFile
  extends BObject
  implements BIFile
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BBatchJobLogFile.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  private BBatchJobLogFile(File file)
  {
    this.file = file;
  }

////////////////////////////////////////////////////////////////
// Create and find
////////////////////////////////////////////////////////////////

  /**
   * Write the job and its log to a new file.
   */
  public static BBatchJobLogFile create(BBatchJob job)
    throws Exception
  {
    File dir = getJobsDir();
    Files.createDirectories(dir.toPath());
    File file = new File(dir, SlotPath.escape(job.getType().toString()) + "_" + job.getStartTime().getMillis() + SUFFIX);
    try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file))))
    {
      out.writeUTF(job.getClass().getName());
      byte[] log = job.log().toString(null).getBytes(StandardCharsets.UTF_8);
      out.writeInt(log.length);
      out.write(log);
      ValueCodec.write(out, job);
    }
    return new BBatchJobLogFile(file);
  }

  /**
   * Find the file of the job.
   * @throws UnresolvedException when there is none
   */
  public static BBatchJobLogFile find(BBatchJob job, BObject base)
  {
    return find(job.getType(), job.getStartTime(), base);
  }

  /**
   * Find the file of the job of any type that started at the time.
   * @throws UnresolvedException when there is none
   */
  public static BBatchJobLogFile find(BAbsTime startTime, BObject base)
  {
    return find(null, startTime, base);
  }

  /**
   * Find the file of the job of the type (or a subtype; null for any type) that started at
   * the time. The files are those of the station home of the station that runs.
   * @throws UnresolvedException when there is none
   */
  public static BBatchJobLogFile find(Type jobType, BAbsTime startTime, BObject base)
  {
    String end = "_" + startTime.getMillis() + SUFFIX;
    File[] files = getJobsDir().listFiles((dir, name) -> name.endsWith(end));
    if (files != null)
    {
      Arrays.sort(files);
      for (File file : files)
      {
        BBatchJobLogFile logFile = new BBatchJobLogFile(file);
        if (jobType == null || logFile.isOfType(jobType))
        {
          return logFile;
        }
      }
    }
    throw new UnresolvedException("no batch job log file for " + (jobType == null ? "a job" : jobType.toString()) + " started at " + startTime);
  }

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  /**
   * Read the job back from the file; it is not mounted.
   */
  public BBatchJob getJob()
    throws Exception
  {
    try (DataInputStream in = open())
    {
      in.readUTF();
      in.skipBytes(in.readInt());
      BBatchJob job = (BBatchJob)ValueCodec.read(in);
      job.setLogFile(this);
      return job;
    }
  }

  /**
   * The text of the job's log.
   */
  public BString getLogContents()
    throws Exception
  {
    try (DataInputStream in = open())
    {
      in.readUTF();
      byte[] log = new byte[in.readInt()];
      in.readFully(log);
      return BString.make(new String(log, StandardCharsets.UTF_8));
    }
  }

  /**
   * The path of the file; <code>^</code> stands for the station home.
   */
  public FilePath getFilePath()
  {
    return new FilePath("^" + JOBS_DIR + "/" + file.getName());
  }

  /**
   * The ord of the file in the local session.
   */
  public BOrd getOrdInSession()
  {
    return BOrd.make("local:|" + getFilePath());
  }

  public void delete()
    throws Exception
  {
    Files.delete(file.toPath());
  }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

  private boolean isOfType(Type jobType)
  {
    try (DataInputStream in = open())
    {
      Class<?> jobClass = Class.forName(in.readUTF(), false, BBatchJobLogFile.class.getClassLoader());
      return Sys.loadType(jobClass).is(jobType);
    }
    catch (IOException | ClassNotFoundException e)
    {
      return false;
    }
  }

  private DataInputStream open()
    throws IOException
  {
    return new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
  }

  private static File getJobsDir()
  {
    return new File(Sys.getStationHome(), JOBS_DIR);
  }

  private static final String JOBS_DIR = "batchJob/jobs";
  private static final String SUFFIX = ".job";

  private final File file;
}
