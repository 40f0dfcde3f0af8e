/*
 * Connection stages of a Bluetooth link, with a Kotlin EnumEntries list built from values().
 */
package bluetooth;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BluetoothConnectionState {

    UNKNOWN,
    DISCOVERED,
    CONNECTING,
    CONNECTED,
    READY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
