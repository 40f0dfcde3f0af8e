package app.appliance.hob

/**
 * The state of one zone of a hob's heating module. The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class ModuleZoneState {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): ModuleZoneState =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
