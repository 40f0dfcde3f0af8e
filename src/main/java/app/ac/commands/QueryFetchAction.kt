/*
 * Sends one command for the request's appliance id and returns only the response's success value.
 */
package app.ac.commands

import app.capabilities2.WellbeingAc
import app.navigation.applianceId
import app.wellbeing.network.QueryParams

class QueryFetchAction(
    private val host: AcCommandSender,
    private val path: String,
    private val request: WellbeingAc,
    private val params: QueryParams,
    // Every variant sends the same request.
    private val variant: Int
) {
    suspend operator fun invoke(): Any? {
        // The path and params pass through unchanged, and the last argument is always an empty
        // string.
        val response = host.commandSender.sendCommand(path, request.applianceId, params, "")
        return response.success
    }
}
