package network

import kotlinx.serialization.Serializable

/**
 * The body of a robot command that sets its carpet boost: the cleaning option's [mode] as the
 * robot names it (app.appliance32.ApplyWellbeingSettingAction sends it).
 */
@Serializable
data class CarpetBoostQuery(val mode: String?)
