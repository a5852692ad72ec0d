// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

/** Base of the number simples. */
public abstract class BNumber
  extends BSimple
{
  public abstract double getDouble();

  public int getInt() { return (int)getDouble(); }

  public long getLong() { return (long)getDouble(); }

  public float getFloat() { return (float)getDouble(); }

  /** The same value as an instance of the target number type. */
  public static BNumber cast(BNumber n, Type type)
  {
    switch (type.getDataTypeSymbol())
    {
      case 'i': return BInteger.make(n.getInt());
      case 'l': return BLong.make(n.getLong());
      case 'f': return BFloat.make(n.getFloat());
      case 'd': return BDouble.make(n.getDouble());
      default: throw new IllegalArgumentException("not a number type: " + type);
    }
  }

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass() && Double.compare(((BNumber)o).getDouble(), getDouble()) == 0;
  }

  public int hashCode() { return Double.hashCode(getDouble()); }
}
