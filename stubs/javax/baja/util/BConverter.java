// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Converts a value of one type to another. A conversion link calls init(from, to) once,
 * then convert(from, to, cx) with "to" an instance of the link's target type.
 */
public abstract class BConverter
  extends BStruct
{
  public BConverter() {}

  public static final Type TYPE = Sys.loadType(BConverter.class);
  public Type getType() { return TYPE; }

  public void init(BObject from, BObject to) {}

  public abstract BObject convert(BObject from, BObject to, Context cx);
}
