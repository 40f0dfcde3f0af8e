package app.cache;

import java.time.DayOfWeek;

// Maps DayOfWeek ordinals to the case numbers used by enum switches.
public abstract class DayOfWeekSwitchMap {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // Only SATURDAY gets case 1; other days keep 0 and take the default branch.
        int[] mapping = new int[DayOfWeek.values().length];
        try {
            mapping[DayOfWeek.SATURDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = mapping;
    }
}
