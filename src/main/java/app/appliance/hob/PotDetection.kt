package app.appliance.hob

/**
 * Whether a pot stands on a hob zone ("hobPotDetected"). The appliance reports it by name; a name this list does not hold (or none) reads as
 * [UNKNOWN].
 */
enum class PotDetection {
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromValue(value: String): PotDetection =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
