package app.mode

import lorlator.ModeSettingType

/** One entry of a robot's mode summary: the setting it shows ([type]) and whether it can be changed now ([enabled]). */
data class ModeInfo(
    val type: ModeSettingType,
    val enabled: Boolean = true,
)
