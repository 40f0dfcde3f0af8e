package appliance.oven

object ProgramNameUtil {
    /**
     * Both sides are normalized, so "Hot-Air" matches HOT_AIR; returns null when nothing matches.
     */
    fun findByNormalizedName(value: String): ProgramPreset? =
        ProgramPreset.entries.find {
            it.name.normalizeName() == value.normalizeName()
        }

    // Drops underscores, dashes and spaces and lowercases, for loose name matching
    fun String.normalizeName(): String = replace("_", "").replace("-", "").replace(" ", "").lowercase()
}
