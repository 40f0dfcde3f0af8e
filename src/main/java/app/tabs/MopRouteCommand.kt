package app.tabs

import app.appliance32.ApplianceCommand
import cleaning.MopRoute

/**
 * The robot command that sets, for one room ([roomId]) of robot vacuum [applianceId], the route the mop takes.
 * [commandId] is the command's own unique id.
 */
data class MopRouteCommand(
    val commandId: String,
    val roomId: Int,
    val applianceId: String,
    val route: MopRoute,
) : ApplianceCommand()
