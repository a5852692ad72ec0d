package javax.baja.alarm;

/**
 * A connection to an alarm space, as BIAlarmSpace.getConnection gives it.
 */
public interface AlarmSpaceConnection
{
}
