/*
 * Four connection outcomes, with the entries list built once from values().
 */
package app.scan.pnc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    CONNECTED,
    NOT_CONNECTED,
    TELEPHONE,
    UNKNOWN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
