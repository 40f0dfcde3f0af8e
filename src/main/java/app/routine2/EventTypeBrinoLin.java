/*
 * Builds two int tables indexed by enum ordinal, so a switch can branch on a TimeEventSource or a
 * RoutineType through small case numbers; Time and Once map to 1, Geofence and Repeat to 2.
 */
package app.routine2;

import app.automation.RoutineType;
import app.automation.TimeEventSource;

public abstract class EventTypeBrinoLin {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[TimeEventSource.values().length];
        // Each store has its own try, so a constant missing at run time leaves its slot at 0 and
        // does not stop the class from loading.
        try {
            iArr[TimeEventSource.Time.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimeEventSource.Geofence.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[RoutineType.values().length];
        try {
            iArr2[RoutineType.Once.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[RoutineType.Repeat.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
