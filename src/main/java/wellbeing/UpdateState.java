package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Plain enum with no payload; nothing here depends on ordinal order.
 */
public enum UpdateState {
    UPDATING,
    /** The update failed because the appliance lacks the firmware it needs. */
    FAILED_FIRMWARE_MISSING,
    /** The update itself failed. */
    FAILED_UPDATE,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UpdateState() {
    }
}
