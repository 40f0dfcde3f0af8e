/*
 * Builds two lookup tables that map enum ordinals to small case numbers. The first is indexed by
 * RoutineType ordinal, with Repeat giving 1 and Once giving 2. The second is indexed by
 * TimeEventSource ordinal, with Time giving 1 and Geofence giving 2. Any other constant keeps 0.
 * Each store sits in its own try block, so a constant absent at run time leaves only its slot at 0
 * and does not stop class initialisation.
 */
package app.mapping;

import app.automation.RoutineType;
import app.automation.TimeEventSource;

/**
 * Ordinal lookup tables for switches over {@link RepeatMode} and {@link TriggerType}.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$schedule$RepeatMode;
    public static final int[] $SwitchMap$schedule$TriggerType;

    static {
        int[] is = new int[RoutineType.values().length];
        try {
            is[RoutineType.Repeat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RoutineType.Once.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$schedule$RepeatMode = is;
        int[] is1 = new int[TimeEventSource.values().length];
        try {
            is1[TimeEventSource.Time.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[TimeEventSource.Geofence.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$schedule$TriggerType = is1;
    }
}
