package app.socket2

import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.StorageMode
import app.auth.network.AuthApiClient
import app.api.ConnectivityApi
import org.koin.core.component.KoinComponent as Deserializer
import org.koin.core.context.GlobalContext as ServiceKoin
import org.koin.core.component.inject as injectProvider
import app.ui10.logError
import app.ui10.logToConsole
import app.socket2.SocketState as ConnectionState

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class SocketServiceImpl : Deserializer, socket.SocketService {

    /* ---------- Lazily injected collaborators ---------- */
    private val socketSerializer by injectProvider<Json>()
    private val cacheLazy   = injectProvider<CacheManager>()
    val logger      by injectProvider<DatadogLogger>()
    private val httpClientLazy = injectProvider<AuthApiClient>()
    private val authProviderLazy = injectProvider<ConnectivityApi>()

    /* ---------- Runtime state ---------- */
    private val socketMap   = LinkedHashMap<String, SocketConnector>()
    private val messages    = MutableSharedFlow<SocketEntity>()


    /* ───────────────────────────────────────────────────────
     * HELPER: disconnect
     * ─────────────────────────────────────────────────────── */
    fun disconnect() {
        val cache = cacheLazy.value
        cache.getCache<SocketConnector>(
            mode = StorageMode.Memory,
            key = "WebSocketServiceImplSocketEndpointsCacheKey2",
        )?.value?.let { connector ->
            connector.logger.logToConsole("### Disconnect endpoint")

            // An already closed connector is not closed again, but its cache entry is still
            // removed below.
            if (connector.state != ConnectionState.CLOSED) {
                connector.updateState(ConnectionState.CLOSING)
                try {
                    with(connector.socketOpener) {
                        // 1000 is the WebSocket normal-closure code.
                        webSocket?.close(1000, "The user has closed the connection.")
                        // Clearing the reference makes a repeated close on this opener a no-op.
                        webSocket = null
                    }
                } catch (e: Exception) {
                    connector.logger.logError(e.message ?: "")
                }
            }

            logger.logToConsole("### Socket disconnected")

            // This runs even when close threw, because the exception is caught above, so a failed
            // close never leaves a stale connector cached.
            cacheLazy.value.removeFromCache(
                mode = StorageMode.Memory,
                key = "WebSocketServiceImplSocketEndpointsCacheKey2"
            )
        }
    }

    /** The changes the appliances report over the socket, per message (the oven's sources read them). */
    override val updates: kotlinx.coroutines.flow.Flow<List<socket.SocketUpdate>>
        get() = messages.map { it.toSocketUpdates() }

    /** The socket's messages as they come (the appliance state mappers' socket step reads their metrics). */
    val socketMessages: kotlinx.coroutines.flow.Flow<SocketEntity> get() = messages

    /** The cache the connectors are kept in (ConnectOcpSocketCoroutine stores the connector there). */
    val cache: Lazy<CacheManager>
        get() = cacheLazy

    /** One raw message received on the socket: parsed (a large one fetched) and passed on to the subscribers. */
    internal suspend fun onSocketMessage(raw: String) {
        parseSocketMessage(raw)?.let { messages.emit(it) }
    }

    /** Sends [text] over the socket kept in the memory cache; nothing when no socket is open. */
    internal fun sendOnSocket(text: String) {
        cacheLazy.value.getCache<SocketConnector>(
            mode = StorageMode.Memory,
            key = "WebSocketServiceImplSocketEndpointsCacheKey2",
        )?.value?.socketOpener?.webSocket?.send(text)
    }

    private suspend fun fetchLargeMessage(serial: String): SocketEntity? {
        // Without a token there is nothing to request.
        val token = authProviderLazy.value.getToken()
        // A blank token ends the request early with null.
        if (token.isBlank()) return null

        val client = httpClientLazy.value

        // Authenticated GET; the response carries either the entity or an error.
        val response = client.get<SocketEntity>("/livestream-events/api/v2/events/$serial", token)
        // A non-success response is treated like a missing message.
        if (!response.isSuccess) return null
        logger.logToConsole("### Parsed Large Socket Message: '${response.data}'")
        return response.data
    }

    companion object {

        private suspend fun SocketServiceImpl.parseSocketMessage(rawResponse: String): SocketEntity? {
            return try {
                // parse & log the raw message
                val data = Json { ignoreUnknownKeys = true }
                logger.logToConsole("### Raw Socket Message: '$rawResponse'")
                val socketResponse = data.decodeFromString(
                    SocketEntity.serializer(),
                    rawResponse
                )

                // log the parsed message
                logger.logToConsole("### Parsed Socket Message: '$socketResponse'")

                // the placeholder id and a blank one carry no large message
                val deadEndpointId = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
                val url = socketResponse.payload.url
                // A placeholder or blank url means the socket message is complete, so it is
                // returned as is. Otherwise the REST result replaces it, and a failed fetch yields
                // null.
                if (url == deadEndpointId || url.isBlank()) return socketResponse

                // fetch the large message via REST
                fetchLargeMessage(socketResponse.payload.url)
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Exception) {
                logger.logError("### Failed to parse socket payload: $throwable")
                null
            }
        }

        /**
         * For endpoint "chat", type "A" and data {"x":1,"y":2}, this gives ["chat-A-x",
         * "chat-A-y"]. An empty object, a non-object or unparsable data gives just ["chat-A"].
         */
        private fun buildEndpointKeys(endpoint: String, metrics: MetricsEntity): List<String> {
            val base = "$endpoint-${metrics.type}"
            return try {
                val sub = Json.parseToJsonElement(metrics.data)
                if (sub is JsonObject && sub.isNotEmpty()) {
                    sub.map { (cat, _) -> "$base-$cat" }
                } else listOf(base)
            } catch (e: Exception) {
                listOf(base)
            }
        }
    }

    override fun getKoin() = ServiceKoin.get()
}
