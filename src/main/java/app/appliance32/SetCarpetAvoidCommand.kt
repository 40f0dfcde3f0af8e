package app.appliance32

/** Turns carpet avoidance of the robot [applianceId] on or off ([carpetAvoid]). */
data class SetCarpetAvoidCommand(
    val applianceId: String,
    val carpetAvoid: Boolean,
) : ApplianceCommand()
