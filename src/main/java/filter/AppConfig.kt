package filter

/**
 * The filter of a hob's extractor (the hob filter screens, app/filter3): grease, odour, or the
 * combined filter. The constant name travels in the navigation route
 * ("hobFilterViewRoute/<applianceId>/<type>"), so [fromString] reads it back by name; an unknown
 * or missing text gives UNKNOWN.
 */
enum class AppConfig {
    GREASE,
    ODOUR,
    COMBO,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromString(value: String?): AppConfig = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
