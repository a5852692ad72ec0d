/*
 * Checks that an alarm ORD on a station base resolves to the station's alarm service, and that the
 * scheme parses a query body and prints it back with its prefix. Also checks that a station ORD
 * without a session first, no base at all, or a session of another type is rejected with
 * InvalidOrdBaseException.
 */
package javax.baja.alarm;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.alarm.db.AlarmQuery;

import javax.baja.naming.BISession;
import javax.baja.naming.BOrd;
import javax.baja.naming.InvalidOrdBaseException;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.BObject;
import org.junit.jupiter.api.Test;

/** "alarm:" ORDs resolve to the station's alarm service. */
class AlarmSchemeTest
  extends AlarmStation
{
  /** A session type that registers no alarm resolver. */
  static class OtherSession
    extends BObject
    implements BISession
  {
  }

  @Test
  void resolvesToAlarmService()
  {
    station.start();
    OrdTarget t = BOrd.make("local:|station:|alarm:").resolve(null);
    assertSame(service, t.get());
    assertSame(station, t.getBaseOrdTarget().get());
    AlarmQuery q = (AlarmQuery)BAlarmScheme.INSTANCE.parse("open");
    assertEquals("open", q.getBody());
    assertEquals("alarm:open", q.toString());
  }

  @Test
  void invalidBases()
  {
    station.start();
    AlarmQuery q = new AlarmQuery("");
    // Without local: first, resolution fails.
    assertThrows(InvalidOrdBaseException.class, () -> BOrd.make("station:|alarm:").get());
    assertThrows(InvalidOrdBaseException.class, () -> BAlarmScheme.INSTANCE.resolve(null, q));
    assertThrows(InvalidOrdBaseException.class, () -> BAlarmScheme.INSTANCE.resolve(new OrdTarget(null, new OtherSession()), q));
  }
}
