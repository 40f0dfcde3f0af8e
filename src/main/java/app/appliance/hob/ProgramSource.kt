package app.appliance.hob

/**
 * The state of the hob-to-hood link ("hobToHoodState"). The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class ProgramSource {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): ProgramSource =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
