/*
 * Enumerates the device models DH1, AC1 and Unknown, with $ENTRIES wrapping values().
 */
package app.devicecommands;

import kotlin.enums.EnumEntries;

import app.ui10.TextHelpers;

public enum DeviceModel {
    DH1,
    AC1,
    Unknown;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
