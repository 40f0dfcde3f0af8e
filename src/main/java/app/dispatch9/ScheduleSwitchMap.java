/*
 * Builds two ordinal-to-case tables when the class loads. The RoutineType table maps Once to 1 and
 * Repeat to 2, and the TimeEventSource table maps Time to 1 and Geofence to 2. Any constant not
 * listed reads 0.
 */
package app.dispatch9;

import app.automation.RoutineType;
import app.automation.TimeEventSource;

public abstract class ScheduleSwitchMap {
    public static final int[] $SwitchMap$schedule$RepeatMode;
    public static final int[] $SwitchMap$schedule$TriggerType;

    static {
        int[] iArr = new int[RoutineType.values().length];
        // A constant that is missing at run time throws NoSuchFieldError. Catching it leaves only
        // that slot at 0, so the later stores still run.
        try {
            iArr[RoutineType.Once.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RoutineType.Repeat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$schedule$RepeatMode = iArr;
        int[] iArr2 = new int[TimeEventSource.values().length];
        try {
            iArr2[TimeEventSource.Time.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TimeEventSource.Geofence.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$schedule$TriggerType = iArr2;
    }
}
