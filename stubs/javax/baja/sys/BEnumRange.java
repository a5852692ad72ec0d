// Plain stand-in for the component runtime that loads these modules (the host program is not part of this project).
package javax.baja.sys;

import java.util.Arrays;
import java.util.List;

/**
 * The ordinals and tags of an enum. A frozen range holds the constants of a BFrozenEnum
 * class; a dynamic range only ordinals and tags, and gives BDynamicEnum values.
 */
public final class BEnumRange
  extends BSimple
{
  public static final BEnumRange DEFAULT = new BEnumRange(new int[0], new String[0], null);

  public static BEnumRange make(int[] ordinals, String[] tags)
  {
    if (ordinals.length != tags.length) throw new IllegalArgumentException("ordinals and tags differ in length");
    return new BEnumRange(ordinals.clone(), tags.clone(), null);
  }

  static BEnumRange frozen(List<BEnum> constants, List<String> tags)
  {
    int[] ords = new int[constants.size()];
    for (int i = 0; i < ords.length; i++) ords[i] = constants.get(i).getOrdinal();
    return new BEnumRange(ords, tags.toArray(new String[0]), constants.toArray(new BEnum[0]));
  }

  private BEnumRange(int[] ordinals, String[] tags, BEnum[] constants)
  {
    this.ordinals = ordinals;
    this.tags = tags;
    this.constants = constants;
  }

  public static final Type TYPE = Sys.loadType(BEnumRange.class);
  public Type getType() { return TYPE; }

  public int[] getOrdinals() { return ordinals.clone(); }

  public String getTag(int ordinal)
  {
    int i = indexOf(ordinal);
    return i < 0 ? Integer.toString(ordinal) : tags[i];
  }

  public int tagToOrdinal(String tag)
  {
    for (int i = 0; i < tags.length; i++)
      if (tags[i].equals(tag)) return ordinals[i];
    throw new InvalidEnumException(tag);
  }

  public BEnum get(String tag) { return get(tagToOrdinal(tag), false); }

  public BEnum get(int ordinal) { return get(ordinal, false); }

  /**
   * The enum of the ordinal: a frozen constant when the range has one; else, when the
   * ordinal is in the range or dynamic is true, a BDynamicEnum of this range.
   */
  public BEnum get(int ordinal, boolean dynamic)
  {
    int i = indexOf(ordinal);
    if (i >= 0 && constants != null) return constants[i];
    if (i >= 0 || dynamic) return BDynamicEnum.make(ordinal, this);
    throw new InvalidEnumException(Integer.toString(ordinal));
  }

  private int indexOf(int ordinal)
  {
    for (int i = 0; i < ordinals.length; i++)
      if (ordinals[i] == ordinal) return i;
    return -1;
  }

  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < ordinals.length; i++)
      sb.append(i == 0 ? "" : ",").append(tags[i]).append('=').append(ordinals[i]);
    return sb.toString();
  }

  public BObject decodeFromString(String s)
  {
    if (s.isEmpty()) return DEFAULT;
    String[] parts = s.split(",");
    int[] ords = new int[parts.length];
    String[] t = new String[parts.length];
    for (int i = 0; i < parts.length; i++)
    {
      int eq = parts[i].lastIndexOf('=');
      t[i] = parts[i].substring(0, eq);
      ords[i] = Integer.parseInt(parts[i].substring(eq + 1));
    }
    return make(ords, t);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BEnumRange)) return false;
    BEnumRange r = (BEnumRange)o;
    return Arrays.equals(ordinals, r.ordinals) && Arrays.equals(tags, r.tags) && Arrays.equals(constants, r.constants);
  }

  public int hashCode() { return Arrays.hashCode(ordinals); }

  private final int[] ordinals;
  private final String[] tags;
  private final BEnum[] constants;
}
