/*
 * Seven fan control events: filter reset from main or guide, fan toggle, speed and timer, child
 * lock and stop alarm.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FanControlEvent {

    FILTER_RESET_MAIN,
    FILTER_RESET_GUIDE,
    FAN_TOGGLE,
    FAN_SPEED,
    FAN_TIMER,
    CHILD_LOCK,
    STOP_ALARM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
