package app.appliance.hob

/**
 * The key sound tone of a hob. The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class CavityMode {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): CavityMode =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
