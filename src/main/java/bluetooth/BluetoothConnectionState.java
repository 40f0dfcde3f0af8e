package bluetooth;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

/**
 * Connection stages. Their declared order follows the connection progress.
 */
public enum BluetoothConnectionState {

    UNKNOWN,
    DISCOVERED,
    CONNECTING,
    CONNECTED,
    READY;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
