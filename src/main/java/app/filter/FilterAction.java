/*
 * Three filter actions, clean, change and reset, in declaration order.
 */
package app.filter;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterAction {
    CLEAN,
    CHANGE,
    RESET;

    private static final EnumEntries entries =
            EnumEntriesKt.enumEntries(values());
}
