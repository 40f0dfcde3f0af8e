package control

import execution.CommandResult

/** Sends the air filter reset command to an appliance; a success carries the appliance's new filter lifetime. */
interface CommandSender {
    suspend fun sendCommand(applianceId: String): CommandResult
}
