/*
 * Four outcomes of a connection attempt, which OperationResultEmitter maps to Wi-Fi connection
 * states.
 */
package app.connectivity;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum OperationResult {
    SUCCESS,
    ERROR,
    INTERRUPTED,
    DISCONNECTED;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
