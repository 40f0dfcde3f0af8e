/*
 * Sends one command through the host's transport for the dehumidifier's id and returns only the
 * success value.
 */
package app.ac.commands

import app.wellbeing.network.RequestParams
import wellbeing.WellbeingDehumidifier

class ResourceFetchAction(
    private val host: ApplianceCommandSender,
    private val path: String,
    private val request: WellbeingDehumidifier,
    private val params: RequestParams,
    // Every variant sends the same request.
    private val variant: Int
) {
    suspend operator fun invoke(): Any? {
        // The path and params go through unchanged, and the last argument is always empty.
        val response = host.transport.sendCommand(path, request.id, params, "")
        return response.success
    }
}
