package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Plain enum with no payload; nothing here depends on ordinal order.
 */
public enum UpdateState {
    UPDATING,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UpdateState() {
    }
}
