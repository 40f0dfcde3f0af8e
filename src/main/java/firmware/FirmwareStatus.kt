package firmware

/**
 * The firmware update status of an appliance, as the cloud sends it. The cloud's values are the
 * entries' names; any other value is [UNKNOWN].
 */
enum class FirmwareStatus {
    UNKNOWN,
    ACTIVE;

    /** An update is under way. */
    fun isActive(): Boolean = this == ACTIVE

    companion object {
        fun fromValue(value: String?): FirmwareStatus =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
