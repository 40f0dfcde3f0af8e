/*
 * Seven events that share FanControlEvent's first five names, then have a light toggle and a light
 * setting selection where that enum has child lock and stop alarm.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LightControlEvent {

        FILTER_RESET_MAIN,
        FILTER_RESET_GUIDE,
        FAN_TOGGLE,
        FAN_SPEED,
        FAN_TIMER,
        LIGHT_TOGGLE,
        LIGHT_SETTING_SELECTED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
