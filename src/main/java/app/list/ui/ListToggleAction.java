/*
 * Two actions, with their constants also held as a Kotlin EnumEntries list.
 */
package app.list.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListToggleAction {
    TOGGLE_SELECTION,
    TOGGLE_LOADING;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    ListToggleAction() {
    }
}
