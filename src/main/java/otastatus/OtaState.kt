package otastatus

/**
 * The firmware update (OTA) state an appliance reports, as in appliance.oven.FirmwareUpdateState;
 * a value it doesn't know reads as [UNKNOWN].
 */
enum class OtaState {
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

    companion object {
        /** The state named [value] (as reported), or [UNKNOWN]. */
        @JvmStatic
        fun fromValue(value: String?): OtaState = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
