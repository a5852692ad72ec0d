/*
 * Holds the body of an ORD query whose scheme is always alarm; toString rejoins them as scheme,
 * colon, body.
 */
package com.tridium.alarm.db;

import javax.baja.naming.OrdQuery;

/**
 * AlarmQuery is the parsed query of an "alarm:" ORD; it keeps the query's body.
 */
public class AlarmQuery
  implements OrdQuery
{
  public AlarmQuery(String body)
  {
    this.body = body;
  }

  public String getScheme() { return "alarm"; }

  public String getBody() { return body; }

  @Override
  public String toString() { return getScheme() + ":" + body; }

  private final String body;
}
