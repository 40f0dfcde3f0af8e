package app.connectivity

import app.config6.AppConfig
import app.niu.NIUResponseError
import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.context.GlobalContext

/** The Wi-Fi connector under the name the enrolment provider calls are made on (the app's ConnectivityListener). */
typealias ConnectivityListenerImpl = WifiConnector

/** The enrolment provider of the appliance the phone is connected to: the address of the appliance's DHCP server. */
suspend fun WifiConnector.fetchProvider(): String? = getIpAddress()

/**
 * Sends [provider] as the appliance's enrolment provider to the cloud path [url] (under the
 * configured base address), with the user's [accessToken]; [config] is the app configuration the
 * caller holds. Gives how the call ended and the answer (an error answer when it failed).
 */
suspend fun WifiConnector.updateProvider(
    accessToken: String?,
    config: AppConfig?,
    provider: String?,
    url: String,
): Pair<OcpNiuEventType, OcpResponse?> = try {
    val client: HttpClient = GlobalContext.get().get()
    val baseUrl = app.connectivity2.AppConfig().environment.baseUrl.trimEnd('/')
    val response = client.post(baseUrl + url) {
        header(HttpHeaders.Authorization, "Bearer ${accessToken.orEmpty()}")
        contentType(ContentType.Application.Json)
        setBody(buildJsonObject { put("enrolmentProvider", provider) }.toString())
    }
    if (response.status.isSuccess()) {
        Pair(OcpNiuEventType.SUCCESS, EnrolmentProviderUpdated)
    } else {
        Pair(OcpNiuEventType.ERROR, NIUResponseError(response.status.description))
    }
} catch (e: kotlin.coroutines.cancellation.CancellationException) {
    throw e
} catch (e: Exception) {
    Pair(OcpNiuEventType.ERROR, NIUResponseError(e.message.orEmpty()))
}

/** The cloud took the enrolment provider. */
object EnrolmentProviderUpdated : OcpResponse {
    override val status: OcpNiuEventType get() = OcpNiuEventType.SUCCESS
}
