/*
 * Ten outcome codes for adding, updating, deleting and fetching routine events, plus one for a
 * past date and time being chosen.
 */
package app.routine2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoutineEventResult {
    ROUTINE_EVENT_DELETED(0),

    ROUTINE_EVENT_NOT_DELETED(1),

    ROUTINE_EVENT_NOT_ADDED(2),

    ROUTINE_EVENT_ADDED(3),

    ROUTINE_EVENT_UPDATED(4),

    ROUTINE_EVENT_NOT_UPDATED(5),

    FETCH_ROUTINE_EVENT_ERROR(6),

    ROUTINE_EVENT_FETCHED(7),

    ROUTINE_EVENT_NOT_FETCHED(8),

    ROUTINE_EVENT_PAST_DATETIME_SELECTED(9);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The codes run 0 to 9 in declaration order, so each code equals its constant's ordinal.
     */
    private final int value;

    RoutineEventResult(int i) {
        this.value = i;
    }
}
