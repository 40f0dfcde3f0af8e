/*
 * Combines the period and clock listener contracts into one type and adds nothing of its own.
 */
package timepicker;

public interface Preconditions extends PeriodListener, ClockListener {
}
