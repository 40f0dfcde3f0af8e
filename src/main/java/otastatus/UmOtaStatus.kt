package otastatus

/**
 * The update-manager OTA status an appliance reports beside its [OtaState] (TermsResponse.umOtaStatuses);
 * a value it doesn't know reads as [UNKNOWN].
 *
 * Only the statuses that the tree names are listed (IDLE, UNKNOWN); the other statuses an appliance
 * reports, and which of them count as in progress (isInProgress(), read in
 * continuation2/DualOvenConnectionLambda.kt), are not given by the tree and are left out.
 */
enum class UmOtaStatus {
    IDLE,
    UNKNOWN;

    companion object {
        /** The status named [value] (as reported), or [UNKNOWN]. */
        @JvmStatic
        fun fromValue(value: String?): UmOtaStatus = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
