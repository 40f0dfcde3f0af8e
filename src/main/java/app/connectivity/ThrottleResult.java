package app.connectivity;

import app.ui10.TextHelpers;

import app.enums.EnumEntries;

/**
 * The outcomes that ThrottleResultEmitter turns into scan states.
 */
public enum ThrottleResult {
    THROTTLED,
    SUCCESS,
    ERROR;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
