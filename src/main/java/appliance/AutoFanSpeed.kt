package appliance

/** The hood's automatic fan speed; a value the appliance reports that this list lacks is [UNKNOWN]. */
enum class AutoFanSpeed {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): AutoFanSpeed =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
