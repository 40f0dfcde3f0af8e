package appliance.cooking.ui;

import app.ui10.TextHelpers;
import enums.EnumEntries;

/**
 * Filter guide events; FAN_SPEED and FAN_TIMER here differ from the FanControlEvent constants.
 */
public enum FilterGuideEvent {

    MEATBALL_FILTER_GUIDE,
    MEATBALL_FILTER_RESET,
    EXPANDED_VIEW,
    FAN_SPEED,
    FAN_TIMER;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
