package app.appliance32

/**
 * Asks the robot middleware to reload the cleaning history of the robot [applianceId]
 * (ApplianceStateRefresh). [flagged] is true when the robot's flag update asked for it, and null
 * when the reload follows loading the appliances' capabilities.
 */
data class ApplianceItemCommand(
    val applianceId: String,
    val flagged: Boolean? = null,
) : ApplianceCommand()
