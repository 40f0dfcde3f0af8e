package app.commands

import app.appliance.filter.DishSettingsSource
import app.appliance17.ControlCommand
import app.fridge.control.CommandError
import app.result.CommandResult
import app.result.Success
import app.support.ProbeResultSuccess

/**
 * Sends [commands] to the hood [applianceId] through [source]: [Success] when the cloud took them,
 * else a [CommandError].
 */
suspend fun sendCommands(source: DishSettingsSource, applianceId: String, commands: Array<ControlCommand>): CommandResult =
    when (source.runQuery(applianceId, *commands)) {
        is ProbeResultSuccess -> Success
        else -> CommandError()
    }
