package alertstate

/**
 * Whether the user has acknowledged an appliance alert, as the appliance reports it; an unlisted
 * value reads as [UNKNOWN].
 */
enum class AcknowledgeStatus {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(value: String?): AcknowledgeStatus = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
