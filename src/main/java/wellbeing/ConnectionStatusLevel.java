/*
 * Three connection levels. The Companion, ConnectionStatusMapper, derives them from an appliance
 * ConnectionState through its static toStatus.
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ConnectionStatusLevel {
    Active,
    InActive,
    Missing;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ConnectionStatusMapper Companion = new ConnectionStatusMapper();

    ConnectionStatusLevel() {
    }
}
