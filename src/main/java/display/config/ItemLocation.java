/*
 * Two-value enum, OnScreen and OnCard, passed to TabSelector as its location argument.
 */
package display.config;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ItemLocation {
    OnScreen,
    OnCard;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
