/*
 * Maps ScheduleMode ordinals to switch case numbers. START_WHEN_ENERGY_IS_CHEAPEST gets 1, and
 * every other mode stays 0.
 */
package care.scheduler.preset;

import schedule.ScheduleMode;

public abstract class ScheduleModeSwitchMap {
    public static final int[] $SwitchMap$schedule$ScheduleMode;

    static {
        int[] mapping = new int[ScheduleMode.values().length];
        try {
            mapping[ScheduleMode.START_WHEN_ENERGY_IS_CHEAPEST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$schedule$ScheduleMode = mapping;
    }
}
