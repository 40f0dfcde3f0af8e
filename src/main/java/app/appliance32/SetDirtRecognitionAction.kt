package app.appliance32

/** Turns the dirt (AI) recognition of the robot [applianceId] on or off ([isEnabled]). */
data class SetDirtRecognitionAction(
    val applianceId: String,
    val isEnabled: Boolean,
) : ApplianceCommand()
