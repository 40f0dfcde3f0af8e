/*
 * Six setting tabs: expanded view, food sensor, learn how, program, temperature and timer,
 * declared in alphabetical order.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SettingTab {

    EXPANDED_VIEW,
    FOOD_SENSOR,
    LEARN_HOW,
    PROGRAM,
    TEMPERATURE,
    TIMER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
