/*
 * Five events: meatball filter guide and reset, expanded view, fan speed and fan timer;
 * ApplianceSettingEvent repeats these and adds LIGHT_SETTING.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FilterGuideEvent {

    MEATBALL_FILTER_GUIDE,
    MEATBALL_FILTER_RESET,
    EXPANDED_VIEW,
    FAN_SPEED,
    FAN_TIMER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
