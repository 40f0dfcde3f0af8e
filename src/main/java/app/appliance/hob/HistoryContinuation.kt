package app.appliance.hob

/**
 * The auto breeze setting of a hob's hood. The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class HistoryContinuation {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): HistoryContinuation =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
