package app.appliance.hob

/**
 * The residual heat state of a hob zone. The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class ResidualHeatState {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): ResidualHeatState =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
