/*
 * Lists fifteen firmware update stages, covering idle, description download, firmware download and
 * signature check, authorisation, update progress and check, and the ok, error, abort and UNKNOWN
 * outcomes. getEntries returns the list built once from values(), and Companion refers to the
 * shared OvenStatusParser instance.
 */
package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Represents the firmware update lifecycle of an appliance.
 */
public enum FirmwareUpdateState {
    IDLE,
    DESCRIPTION_AVAILABLE,
    DESCRIPTION_DOWNLOADING,
    DESCRIPTION_READY,
    FW_DOWNLOADING,
    FW_SIGNATURE_CHECK,
    READY_TO_UPDATE,
    FW_UPDATE_IN_PROGRESS,
    UPDATE_CHECK,
    UPDATE_OK,
    UPDATE_ERROR,
    UPDATE_ABORT,
    WAITINGFORAUTHORIZATION,
    FW_DOWNLOAD_START,
    UNKNOWN;

    private static final EnumEntries<FirmwareUpdateState> entries = EnumEntriesKt.enumEntries(values());
    public static final OvenStatusParser Companion = OvenStatusParser.INSTANCE;

    public static EnumEntries<FirmwareUpdateState> getEntries() {
        return entries;
    }
}
