package app.appliance32

/** Turns the automatic mop wash of the robot [applianceId] on or off ([isAuto]). */
data class SetAutoMopWashCommand(
    val applianceId: String,
    val isAuto: Boolean,
) : ApplianceCommand()
