package javax.baja.chart;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
/*
 Orientation of the axis
 */
@NiagaraEnum(
   range = {
     @Range("top"),
     @Range("bottom"),
     @Range("left"),
     @Range("right")}
)
public final class BAxisLocation extends BFrozenEnum
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/* ========================================================================
   Ordinal Constants
   ======================================================================== */

  /**
   * Ordinal constant for "top".
   */
  @Generated
  public static final int TOP = 0;

  /**
   * Ordinal constant for "bottom".
   */
  @Generated
  public static final int BOTTOM = 1;

  /**
   * Ordinal constant for "left".
   */
  @Generated
  public static final int LEFT = 2;

  /**
   * Ordinal constant for "right".
   */
  @Generated
  public static final int RIGHT = 3;

/*
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////
*/

  /**
   * Singleton static constant for "top".
   */
  @Generated
  public static final BAxisLocation top = new BAxisLocation(TOP);

  /**
   * Singleton static constant for "bottom".
   */
  @Generated
  public static final BAxisLocation bottom = new BAxisLocation(BOTTOM);

  /**
   * Singleton static constant for "left".
   */
  @Generated
  public static final BAxisLocation left = new BAxisLocation(LEFT);

  /**
   * Singleton static constant for "right".
   */
  @Generated
  public static final BAxisLocation right = new BAxisLocation(RIGHT);

/*
//////////////////////////////////////////////////////////////////////////
// Factory Methods
//////////////////////////////////////////////////////////////////////////
*/

  /**
   * Factory method with ordinal.
   * @see javax.baja.sys.BFrozenEnum#getRange
   * @see javax.baja.sys.BFrozenEnumRange#get(int,boolean)
   */
  @Generated
  public static BAxisLocation make(int ordinal)
  {
    return (BAxisLocation)top.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag name.
   * @see javax.baja.sys.BFrozenEnum#getRange
   * @see javax.baja.sys.BFrozenEnumRange#get(String)
   */
  @Generated
  public static BAxisLocation make(String tag)
  {
    return (BAxisLocation)top.getRange().get(tag);
  }

/*
//////////////////////////////////////////////////////////////////////////
// Constructor
//////////////////////////////////////////////////////////////////////////
*/

  /**
   * Private constructor for ordinal/tag value pair.
   */
  @Generated
  private BAxisLocation(int ordinal)
  {
    super(ordinal);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Generated
  public static final BAxisLocation DEFAULT = top;

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAxisLocation.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
