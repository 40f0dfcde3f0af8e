package app.appliance32

/**
 * Sets whether the robot vacuum is muted
 */
internal data class UpdateRvcMute(val applianceId: String, val mute: Boolean) : ApplianceCommand()
