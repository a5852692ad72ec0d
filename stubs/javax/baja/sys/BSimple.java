// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Immutable value with a text and a binary encoding. */
public abstract class BSimple
  extends BValue
{
  public BSimple() {}

  public abstract String encodeToString() throws IOException;

  public abstract BObject decodeFromString(String s) throws IOException;

  public void encode(DataOutput out) throws IOException { out.writeUTF(encodeToString()); }

  public BObject decode(DataInput in) throws IOException { return decodeFromString(in.readUTF()); }

  public String toString()
  {
    try { return encodeToString(); }
    catch (IOException e) { throw new BajaRuntimeException(e); }
  }
}
