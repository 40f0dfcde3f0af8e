/*
 * Table indexed by SleepMode ordinal that gives 1 for Sleep and 0 for every other constant.
 */
package app.appliance32;

import wellbeing.SleepMode;

public abstract class SleepSwitchMap {
    public static final int[] $SwitchMap$wellbeing$SleepMode;

    static {
        int[] mapping = new int[SleepMode.values().length];
        try {
            mapping[SleepMode.Sleep.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$SleepMode = mapping;
    }
}
