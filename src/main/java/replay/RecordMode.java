/*
 * Two modes, REPLAY and RECORD; the entries list is built once from values().
 */
package replay;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordMode {
    REPLAY, RECORD;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
