/*
 * Three cycle events, ACTIVE, END and ERROR, with entries in declaration order.
 */
package app.obvito;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CycleEvent {
    ACTIVE,
    END,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
