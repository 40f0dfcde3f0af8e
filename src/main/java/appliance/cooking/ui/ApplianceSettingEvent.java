/*
 * Lists six setting events: meatball filter guide and reset, expanded view, fan speed, fan timer
 * and light setting.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ApplianceSettingEvent {

        MEATBALL_FILTER_GUIDE,
        MEATBALL_FILTER_RESET,
        EXPANDED_VIEW,
        FAN_SPEED,
        FAN_TIMER,
        LIGHT_SETTING;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
