/*
 * Defines three size values, whose entries list is built from values() by TextHelpers.entries.
 */
package app.size;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum Size2 {
    SMALL,
    LARGE,
    NONE;

    private static final EnumEntries $ENTRIES = TextHelpers.entries(values());

    Size2() {
    }
}
