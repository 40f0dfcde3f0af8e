package app.obvito;

import app.ui10.TextHelpers;

import app.enums.EnumEntries;

/**
 * The cycle events, listed in their declared order.
 */
public enum CycleEvent {
    ACTIVE,
    END,
    ERROR;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
