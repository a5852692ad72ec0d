// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Value-like complex: properties only, no children components. */
public abstract class BStruct
  extends BComplex
{
  public BStruct() {}
}
