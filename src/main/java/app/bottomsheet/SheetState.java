/*
 * Defines three sheet positions and caches their entries once in $ENTRIES.
 */
package app.bottomsheet;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SheetState {
    Hidden,
    Expanded,
    HalfExpanded;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
