package app.map.cleaning

import app.appliance32.ApplianceIdCommand

/** Asks the robot [applianceId] to start cleaning the zones chosen on its map. */
data class StartZoneCleanCommand(override val applianceId: String) : ApplianceIdCommand()
