package app.map.cleaning

import app.appliance32.ApplianceIdCommand

/**
 * Asks the robot [applianceId] to clean zone [zone] of its map; [onClick] is called with the
 * outcome once the command has run.
 */
data class ZoneCleanCommand(
    override val applianceId: String,
    val zone: Int,
    val onClick: (Any?) -> Unit = {},
) : ApplianceIdCommand()
