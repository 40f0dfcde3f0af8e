/*
 * Lists the screens and option steps of the cleaning setup flow, with separate room-level
 * counterparts for type, vacuum, mopping, route and options.
 */
package app.cleaning.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CleaningMode {
    CleaningCards,
    CleaningOption,
    MapSelection,
    CleaningType,
    VacuumMode,
    MoppingMode,
    MopRoute,
    SelfClean,
    RoomCleaningType,
    RoomVacuumMode,
    RoomMoppingMode,
    RoomMopRoute,
    RoomCleaningOption;

    /**
     * Kotlin enum entries list, built once from values() in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
