package com.tridium.query;

import javax.baja.collection.BITable;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BICompiledQuery represents an interface to an executable
 * query compiled by some implementation.
 *
 */
@NiagaraType
public interface BICompiledQuery
        extends BInterface
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //////////////////////////////////////////////////////////////////
  // Methods
  //////////////////////////////////////////////////////////////////

  /**
   * Callback to initiate the execution of a query operation.
   */
  public BITable execute();

  /**
   * Callback to initiate the execution of a query operation.
   */
  public BITable execute(Context cx);

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  @Generated
  public static final Type TYPE = Sys.loadType(BICompiledQuery.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
