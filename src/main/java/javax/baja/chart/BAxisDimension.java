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
 Dimension of the axis
 */
@NiagaraEnum(
  range = { 
    @Range("x"),
    @Range("y")
  }
)
public final class BAxisDimension extends BFrozenEnum
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/* ========================================================================
   Ordinal Constants
   ======================================================================== */

  /**
   * Ordinal constant for "x".
   */
  @Generated
  public static final int X = 0;

  /**
   * Ordinal constant for "y".
   */
  @Generated
  public static final int Y = 1;

/*
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////
*/

  /**
   * Singleton static constant for "x".
   */
  @Generated
  public static final BAxisDimension x = new BAxisDimension(X);

  /**
   * Singleton static constant for "y".
   */
  @Generated
  public static final BAxisDimension y = new BAxisDimension(Y);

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
  public static BAxisDimension make(int ordinal)
  {
    return (BAxisDimension)x.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag name.
   * @see javax.baja.sys.BFrozenEnum#getRange
   * @see javax.baja.sys.BFrozenEnumRange#get(String)
   */
  @Generated
  public static BAxisDimension make(String tag)
  {
    return (BAxisDimension)x.getRange().get(tag);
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
  private BAxisDimension(int ordinal)
  {
    super(ordinal);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  @Generated
  public static final BAxisDimension DEFAULT = x;
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BAxisDimension.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
