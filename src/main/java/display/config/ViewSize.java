/*
 * Two sizes, SMALL and MEDIUM, passed to TabSelector and numbered by SizeSwitchMap.
 */
package display.config;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ViewSize {
    SMALL,
    MEDIUM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
