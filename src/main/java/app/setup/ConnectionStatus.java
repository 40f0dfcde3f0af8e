/*
 * Three states of a connection attempt: in progress, established or failed.
 */
package app.setup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionStatus {
    CONNECTING,
    CONNECTED,
    FAILED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private ConnectionStatus() {
    }
}
