package app.ac.commands

import requests.CommandRequest
import requests.ProgramRequest
import requests.SettingsRequest

/**
 * The appliance controller in the shape app/actions/SuspendTask uses ([ApplianceController]
 * is the robot API's): a command client and a settings client.
 */
interface ApplianceController2 {
    val commandClient: CommandClient
    val settingsClient: SettingsClient
}

/** The result of a request: its [value]. */
data class RequestResult(val value: Any?)

interface CommandClient {
    suspend fun sendCommand(source: String, applianceId: String, request: CommandRequest, correlationId: String): RequestResult

    suspend fun sendProgram(source: String, applianceId: String, request: ProgramRequest, correlationId: String): RequestResult
}

interface SettingsClient {
    suspend fun update(source: String, applianceId: String, request: SettingsRequest): RequestResult
}
