package app.appliance.hob

/**
 * The automatic fan speed of a hob's hood. The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class AutoFanSpeed {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): AutoFanSpeed =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
