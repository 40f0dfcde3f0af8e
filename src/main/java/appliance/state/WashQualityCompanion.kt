package appliance.state

/**
 * Lookups of [WashQuality] by the text the appliance reports.
 */
class WashQualityCompanion {
    /** Case-insensitive; null or unknown text gives Undefined. */
    fun fromValue(value: String?): WashQuality =
        WashQuality.values().firstOrNull { it.state.equals(value, ignoreCase = true) } ?: WashQuality.Undefined
}
