package app.elneto;

import commands.ScheduleEntry;

/**
 * A schedule together with whether it is on.
 */
public interface ApplianceScheduleSettings {
    ScheduleEntry getSchedule();

    boolean isEnabled();
}
