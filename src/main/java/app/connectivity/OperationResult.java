package app.connectivity;

import app.ui10.TextHelpers;

import app.enums.EnumEntries;

/**
 * The outcomes that OperationResultEmitter turns into connection states.
 */
public enum OperationResult {
    SUCCESS,
    ERROR,
    INTERRUPTED,
    DISCONNECTED;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
