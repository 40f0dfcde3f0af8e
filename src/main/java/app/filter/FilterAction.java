package app.filter;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum FilterAction {
    CLEAN,
    CHANGE,
    RESET;

    /**
     * Holds the constants in declaration order.
     */
    private static final EnumEntries entries =
            TextHelpers.enumEntries(values());
}
