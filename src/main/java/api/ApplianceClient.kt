package api

import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.support.OneError
import commands.Command
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** The answer of the appliance cloud to a batch of commands: whether it took them, and why not. */
data class CommandResponse(val success: Boolean, val error: OneError?)

/**
 * Sends commands to an appliance through the appliance cloud (path: the call's name under the
 * base address, a placeholder); each command sets its property to its value.
 */
class ApplianceClient(private val client: AuthApiClient) {
    suspend fun sendCommands(authHeader: String, applianceId: String, vararg commands: Command): CommandResponse = try {
        val body = buildJsonObject { commands.forEach { put(it.key, JsonPrimitive(it.value)) } }
        val response = client.client.put(AuthApiClient.joinUrl(HttpMethod.PUT, "/sendCommands/$applianceId", client.baseUrl)) {
            header(HttpHeaders.Authorization, authHeader)
            contentType(ContentType.Application.Json)
            setBody(body.toString())
        }
        if (response.status.isSuccess()) {
            CommandResponse(true, null)
        } else {
            CommandResponse(false, OneError(response.status.value.toString(), "Could not send the commands"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CommandResponse(false, OneError("GENERAL", e.message))
    }
}
