package app.appliance.command

import app.alerts.ReportComponent
import app.appliance17.OcpControlCommands

/**
 * Typed wrapper for pessimistic (awaited-confirmation) commands sent to a single appliance.
 * - `commands`: the OCP control command groups to send
 * - `expectedResult`: entries the reply is expected to match
 * - `id`: identifier joined from the commandId values
 */
data class PessimisticOcpCommand(
    val commands: List<OcpControlCommands>,
    val expectedResult: List<ReportComponent>,
    val id: String = commands.flatMap { it.commands.map { command ->
        command.commandId
    } }.joinToString(separator = ""),
)
