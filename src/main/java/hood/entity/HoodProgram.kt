package hood.entity

import app.brightness.FanLevel
import kotlinx.serialization.Serializable

@Serializable
data class HoodProgram(
    val fanLevel: FanLevel,
    val affectedCapabilities: List<LightSettingsBase>,
) {
    // A null entry also ends the search and yields null.
    val findCapability: Instruction?
        get() = affectedCapabilities.firstOrNull { it == null || it is Instruction } as? Instruction
}
