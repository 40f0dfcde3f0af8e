package camera

import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** A snapshot of an oven's camera as the cloud answers it: the image's [url] and the [token] that opens it. */
data class SnapshotResponse(val url: String?, val token: String?)

/** Takes snapshots of the oven camera through the cloud (path: the call's name under the base address, a placeholder). */
class CameraSnapshotService(private val client: AuthApiClient) {
    suspend fun getSnapshot(authHeader: String, applianceId: String): Result<SnapshotResponse> = try {
        val response = client.client.get(AuthApiClient.joinUrl(HttpMethod.GET, "/getSnapshot/$applianceId", client.baseUrl)) {
            header(HttpHeaders.Authorization, authHeader)
        }
        if (response.status.isSuccess()) {
            val json = client.json.parseToJsonElement(response.bodyAsText()) as? JsonObject
            Result.success(
                SnapshotResponse(
                    json?.get("url")?.jsonPrimitive?.contentOrNull,
                    json?.get("token")?.jsonPrimitive?.contentOrNull,
                )
            )
        } else {
            Result.failure(IllegalStateException("Snapshot request failed: ${response.status.value}"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
