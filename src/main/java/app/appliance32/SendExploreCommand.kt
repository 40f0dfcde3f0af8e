package app.appliance32

/**
 * Asks the robot [applianceId] to explore its surroundings (the robot middleware sends the
 * explore command); the generic twin of [SendExploreCommandSytanix].
 */
data class SendExploreCommand(val applianceId: String) : ApplianceCommand()
