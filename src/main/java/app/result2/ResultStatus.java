/*
 * An enum with two results; $ENTRIES lists ERROR, then SUCCESS, as values() returns them.
 */
package app.result2;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum ResultStatus {
    ERROR,
    SUCCESS;

    private static final EnumEntries $ENTRIES = TextHelpers.entriesOf(values());
}
