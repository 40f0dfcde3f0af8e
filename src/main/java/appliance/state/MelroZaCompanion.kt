package appliance.state

/**
 * Lookups of [MelroZa] (the run state of an appliance) by the state text the appliance reports.
 */
class MelroZaCompanion {
    /** Case-insensitive; null or unknown text gives Unknown. */
    fun fromValue(value: String?): MelroZa =
        MelroZa.values().firstOrNull { it.state.equals(value, ignoreCase = true) } ?: MelroZa.Unknown
}
