/*
 * Holds a single recall status constant with a cached entries list.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecallStatus {
    RECALLED_FUJI_TW;
    
    private static final EnumEntries<RecallStatus> entries = EnumEntriesKt.enumEntries(values());

}
