package wellbeing

/**
 * Capabilities of the A9 purifier: its manual fan speed range and feature flags (the shape that
 * app/dalvolia/ApplianceStateMapper2 builds).
 */
data class PurifierCapabilities2(
    val minFanSpeedManualA9: Int,
    val maxFanSpeedFujiManualA9: Int,
    val hasVocSensor: Boolean,
    val hasIaq: Boolean,
    val hasHumidity: Boolean,
    val hasIonizerButton: Boolean,
    val hasAutoMode: Boolean,
    val hasOscillation: Boolean,
    val hasUVLight: Boolean,
)
