package app.tracking.screens;

import app.ui10.TextHelpers;

public enum WarrantyResult {
    SUCCESS,
    ERROR,
    INVALID_DATA,
    APPLIANCE_NOT_FOUND,
    LEARN_MORE;

    /**
     * Entries follow declaration order.
     */
    private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
}
