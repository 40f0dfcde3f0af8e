/*
 * Fills, at class load, a table indexed by Period ordinal: Month reads 1, Day reads 2, and any
 * other period reads 0, the default branch of a switch.
 */
package wellbeing;

// Ordinal lookup table for switches over Period.
public abstract class ScheduleUnitSwitchMap {
    public static final int[] $SwitchMap$wellbeing$Period;

    static {
        int[] periods = new int[Period.values().length];
        try {
            periods[Period.Month.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periods[Period.Day.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$Period = periods;
    }
}
