// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.history;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** One record of a history: its timestamp, then the fields that subclasses write and read. */
public abstract class BHistoryRecord
  extends BStruct
{
  public static final Property timestamp = newProperty(1, BAbsTime.NULL, null);
  public BAbsTime getTimestamp() { return (BAbsTime)get(timestamp); }
  public void setTimestamp(BAbsTime v) { set(timestamp, v, null); }

  public static final Type TYPE = Sys.loadType(BHistoryRecord.class);
  public Type getType() { return TYPE; }

  public BHistoryRecord() {}

  public final void write(DataOutput out) throws IOException
  {
    out.writeUTF(getTimestamp().encodeToString());
    doWrite(out);
  }

  public final void read(DataInput in) throws IOException
  {
    setTimestamp((BAbsTime)BAbsTime.DEFAULT.decodeFromString(in.readUTF()));
    doRead(in);
  }

  protected abstract void doWrite(DataOutput out) throws IOException;

  protected abstract void doRead(DataInput in) throws IOException;
}
