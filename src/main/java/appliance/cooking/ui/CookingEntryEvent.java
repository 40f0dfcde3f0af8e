/*
 * Names eight cooking entry events: entry point and recipe clicks, program start, step checkbox,
 * minutes spent, remote steam start, and two NAPIZZA clicks.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CookingEntryEvent {

        ENTRY_POINT_CLICKED,
        RECIPE_CLICKED,
        START_PROGRAM,
        STEP_CHECKBOX,
        TIME_SPENT_MINUTES,
        REMOTE_START_STEAM,
        NAPIZZA_ENTRY_POINT_CLICKED,
        NAPIZZA_RECIPE_UP_NEXT_CLICKED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
