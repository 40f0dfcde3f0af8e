package wellbeing

/**
 * Capabilities of the A5/A7 purifiers: turbo scale, manual speed limit and feature flags (the
 * shape that app/dalvolia/FilterErrorFactory builds).
 */
data class PurifierCapabilities3(
    val turboScale: Int,
    val maxManualSpeed: Int,
    val hasIonizer: Boolean,
    val hasEvsaTec: Boolean,
    val canReadIonizer: Boolean,
    val canUserChangeIonizer: Boolean,
    val canControlAutoIonizer: Boolean,
    val hasTargetHumidity: Boolean,
    val hasUVLight: Boolean,
)
