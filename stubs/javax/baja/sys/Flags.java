// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Slot flags. */
public final class Flags
{
  private Flags() {}

  public static final int READONLY = 1;
}
