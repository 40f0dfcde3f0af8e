package hood.entity

import app.brightness.FanLevel
import kotlinx.serialization.Serializable

@Serializable(with = HoodProgramSerializer::class)
data class HoodProgram(
    @JvmField val fanLevel: FanLevel,
    val affectedCapabilities: List<LightSettingsBase>,
) {
    // A null entry also ends the search and yields null.
    val findCapability: TargetDuration?
        get() = affectedCapabilities.firstOrNull { it == null || it is TargetDuration } as? TargetDuration

    /** [findCapability] as a call, as the Java fan timer reads it. */
    fun findCapability(): TargetDuration? = findCapability
}
