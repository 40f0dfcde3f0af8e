/*
 * Enum of four help actions, whose Kotlin entries list is built once from values() when the class
 * loads.
 */
package app.help;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HelpAction {
    CONTACT_US,
    LEARN_HOW,
    STOP_ALARM,
    LEARN_MORE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
