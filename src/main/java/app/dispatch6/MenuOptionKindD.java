/*
 * Enumerates two kinds, Normal and Error, and builds their entries from values() once at class
 * load.
 */
package app.dispatch6;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum MenuOptionKindD {
    Normal,
    Error;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
