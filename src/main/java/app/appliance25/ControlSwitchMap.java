/*
 * Builds two ordinal lookup tables so switches can branch on small ints. OriginMappings numbers
 * five FilterGuideEvent constants from 1 to 5, and ActionMappings numbers seven FanControlEvent
 * constants from 1 to 7.
 */
package app.appliance25;

import appliance.cooking.ui.FanControlEvent;
import appliance.cooking.ui.FilterGuideEvent;

// Ordinal lookup tables for switches over ControlOrigin and ControlAction.
public abstract class ControlSwitchMap {
    public static final int[] OriginMappings;
    public static final int[] ActionMappings;

    static {
        // Any FilterGuideEvent constant not assigned below keeps Java's default 0, which matches
        // no numbered case.
        int[] iArr = new int[FilterGuideEvent.values().length];
        iArr[FilterGuideEvent.MEATBALL_FILTER_GUIDE.ordinal()] = 1;
        iArr[FilterGuideEvent.MEATBALL_FILTER_RESET.ordinal()] = 2;
        iArr[FilterGuideEvent.EXPANDED_VIEW.ordinal()] = 3;
        iArr[FilterGuideEvent.FAN_SPEED.ordinal()] = 4;
        iArr[FilterGuideEvent.FAN_TIMER.ordinal()] = 5;
        OriginMappings = iArr;
        // FAN_SPEED and FAN_TIMER exist in both enums as separate constants with separate slots;
        // they happen to get 4 and 5 in both tables.
        int[] iArr2 = new int[FanControlEvent.values().length];
        iArr2[FanControlEvent.FILTER_RESET_MAIN.ordinal()] = 1;
        iArr2[FanControlEvent.FILTER_RESET_GUIDE.ordinal()] = 2;
        iArr2[FanControlEvent.FAN_TOGGLE.ordinal()] = 3;
        iArr2[FanControlEvent.FAN_SPEED.ordinal()] = 4;
        iArr2[FanControlEvent.FAN_TIMER.ordinal()] = 5;
        iArr2[FanControlEvent.CHILD_LOCK.ordinal()] = 6;
        iArr2[FanControlEvent.STOP_ALARM.ordinal()] = 7;
        ActionMappings = iArr2;
    }
}
