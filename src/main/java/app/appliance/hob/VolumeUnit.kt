package app.appliance.hob

/**
 * The mode of a hob's network interface. The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class VolumeUnit {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): VolumeUnit =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
