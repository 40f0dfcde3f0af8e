/*
 * Three outcomes of a Wi-Fi scan, which ThrottleResultEmitter maps to scan states.
 */
package app.connectivity;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum ThrottleResult {
    THROTTLED,
    SUCCESS,
    ERROR;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
