package commands

import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CancellationException

/**
 * Sends a command to an appliance through the appliance cloud, as the program's command client
 * (app.appliance19.ApplianceCommandClient) does: PUT `/sendCommand/{applianceId}` under the
 * configured base address (a placeholder path), with the auth headers, the
 * request's own headers and its body as JSON. The outcome is a [Result]: a failure carries the
 * cause.
 */
class CommandSender(
    private val api: AuthApiClient,
    private val auth: AuthRepository,
) {
    suspend fun sendCommand(applianceId: String, request: CommandRequest): Result<Unit> = try {
        val token = auth.getAccessToken()
        val target = AuthApiClient.joinUrl(HttpMethod.PUT, "/sendCommand/$applianceId", api.config.environment.baseUrl)
        api.client.request {
            url(target)
            method = io.ktor.http.HttpMethod.Put
            headers {
                api.addHeaders(this, token)
                request.headers.forEach { (name, value) -> append(name, value) }
            }
            setBody(TextContent(CloudCalls.json(request.body).toString(), ContentType.Application.Json))
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
