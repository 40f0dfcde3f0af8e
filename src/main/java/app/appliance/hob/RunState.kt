package app.appliance.hob

/**
 * The run state of a hob (its "applianceState"). The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class RunState {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): RunState =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
