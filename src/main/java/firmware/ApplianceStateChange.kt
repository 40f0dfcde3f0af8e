package firmware

/**
 * The state an appliance passes through around a firmware update, as the cloud sends it. The
 * cloud's values are the entries' names; any other value is [UNKNOWN].
 */
enum class ApplianceStateChange {
    UNKNOWN,
    WAIT_MACHINE_READY;

    /** The appliance is in a known state of the update. */
    fun isActive(): Boolean = this != UNKNOWN

    companion object {
        fun fromValue(value: String?): ApplianceStateChange =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
