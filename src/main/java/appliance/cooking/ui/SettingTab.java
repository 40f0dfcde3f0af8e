package appliance.cooking.ui;

import app.ui10.TextHelpers;
import enums.EnumEntries;

/**
 * Setting tabs, declared alphabetically; adding a tab out of order shifts later ordinals.
 */
public enum SettingTab {

    EXPANDED_VIEW,
    FOOD_SENSOR,
    LEARN_HOW,
    PROGRAM,
    TEMPERATURE,
    TIMER;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

}
