package app.auth.network

import app.api.BackendError
import app.auth.network.ClientValueProvider as ServiceProvider
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.GzipDecoder
import app.connectivity2.SessionEvent
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink as LogWriter
import app.serialization.JsonCodec
import app.ui10.BodyReader
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsChannel
import app.auth.network.LazySupplier as ApplianceDisconnect
import io.ktor.http.HeadersBuilder
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class AuthApiClient(
    open val config: AppConfig,
    open val storage: DatadogLogger,
    open val sessionScope: GzipDecoder,
    open val eventSink: ApiClient,
) : KoinComponent {

    var pendingResult: Any? = null

    internal val logWriter: LogWriter by inject()

    val keyConfig: TrackingDispatcher by inject()

    val profile: FeatureToggleManager by inject()

    val jsonCodec: JsonCodec by lazy(ServiceProvider(9))

    open val client: HttpClient by lazy(ApplianceDisconnect(this, 0))

    open val pluginClient: HttpClient by lazy(ApplianceDisconnect(this, 1))

    @Suppress("unused")
    private val unusedDependency: Any by inject()

    // The same members under the names the client's users give them.

    /** The Datadog logger of the client ([storage]). */
    val logger: DatadogLogger get() = storage

    /** The client that decodes JSON bodies ([client]). */
    val httpClient: HttpClient get() = client

    /** The client without content negotiation ([pluginClient]). */
    val secondaryClient: HttpClient get() = pluginClient

    /** The base address of the backend, a setting (see [AppConfig]). */
    val baseUrl: String get() = config.environment.baseUrl

    /** The analytics dispatcher ([keyConfig]). */
    val tracker: TrackingDispatcher get() = keyConfig

    /** The analytics dispatcher ([keyConfig]). */
    val trackingDispatcher: TrackingDispatcher get() = keyConfig

    /** The feature flags ([profile]). */
    val featureFlags: FeatureToggleManager get() = profile

    /** The decoder of gzip bodies ([sessionScope]). */
    val gzipDecoder: GzipDecoder get() = sessionScope

    /** The Json of [jsonCodec]. */
    val json: Json get() = jsonCodec.json

    /** The same as [addAuthHeaders]. */
    fun addHeaders(builder: HeadersBuilder, accessToken: String?) = addAuthHeaders(builder, accessToken)

    /** [addAuthHeaders] on the headers being built (`headers { addAuthHeaders(token) }`). */
    @JvmName("addAuthHeadersTo")
    fun HeadersBuilder.addAuthHeaders(accessToken: String?) = addAuthHeaders(this, accessToken)

    /** The backend environment of [config]. */
    val environment: AppConfig.Environment get() = config.environment

    fun addAuthHeaders(builder: HeadersBuilder, accessToken: String?) {
        // The bearer header is skipped without a token, but the API key is always added.
        if (accessToken != null) builder.append("Authorization", "Bearer $accessToken")
        builder.append("x-api-key", config.apiKeyHolder.key())
    }

    /** Falls back to an error with code 0 when the body is missing or cannot be parsed. */
    suspend fun readErrorBody(channel: ByteReadChannel): BackendError {
        // Any read or decode failure yields code 0 instead of propagating, so error handling
        // itself never fails on a bad body.
        return try {
            val raw = BodyReader.readText(channel)
            if (raw != null) jsonCodec.decode(raw, BackendError.serializer()) else BackendError(0)
        } catch (_: Exception) { BackendError(0) }
    }

    suspend fun handleErrorResponse(e: Throwable) {
        // Only a ResponseException with a status is handled here; any other throwable returns
        // without throwing.
        val proxiedResponse = (e as? ResponseException)?.response ?: return
        val response = proxiedResponse.status ?: return
        val errorBody = readErrorBody(proxiedResponse.bodyAsChannel())

        // A 401 asks for an authentication check; a 409 triggers signed-out cleanup only for the
        // two listed error codes. The exception is thrown in every case.
        when (response.value) {
            401 -> eventSink.send(SessionEvent.ForceCheckIfUserIsAuthenticated)
            409 -> if (errorBody.error == "cas_1404" || errorBody.error == "cas_1405") eventSink.send(SessionEvent.CleanUpAfterSignedOutUser)
        }

        // Without a reason, the message joins message and detail, for example "Conflict: already
        // exists".
        val detailMessage = errorBody.reason
            ?: "${errorBody.message}: ${errorBody.detail}"
        throw ApiException(
            response,
            errorBody.code,
            detailMessage,
            errorBody.error,
        )
    }

    companion object {
        fun joinUrl(verb: HttpMethod, endpoint: String, baseUrl: String): String {
            return baseUrl + endpoint
        }

        /** The same as [joinUrl]. */
        fun buildUrl(verb: HttpMethod, endpoint: String, baseUrl: String): String = joinUrl(verb, endpoint, baseUrl)
    }
}
