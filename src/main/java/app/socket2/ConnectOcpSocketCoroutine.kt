package app.socket2

import app.appliance.model.Appliance
import app.connectivity2.StorageMode
import app.ui10.logToConsole
import app.ui10.putCached
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// Opens the socket for the given appliances and keeps the connector in the memory cache.
suspend fun connectOcpSocket(service: SocketServiceImpl, tabletCounters: List<Appliance>) {
    // Each appliance id becomes one header entry; an empty list still connects, with an empty JSON
    // array as the header.
    val list = tabletCounters.map(transform = { counter: Appliance ->
        counter.id.let { id: String ->
            AppliancesWebSocketProperty(applianceId = id)
        }
    })
    service.logger.logToConsole(msg = "### Connect ocp socket")
    // A new connector is made on every call; only the last one ends up in the memory cache.
    SocketConnector().apply {
        val dispatchLambda = DispatchLambda(service = service)
        // The state listener is set only when it differs from the current one and is then told the
        // current state right away, so it starts from CLOSED.
        if (dispatchLambda != stateListener) {
            stateListener = dispatchLambda
            dispatchLambda(connectionState)
        }
        webSocketClient = SuggestedSettingsSuspendLambda(
            service = service,
            source = null,
        )
        val rawHeader = Json.encodeToString(
            serializer = ListSerializer(AppliancesWebSocketProperty.serializer()),
            value = list,
        )
        service.logger.logToConsole(msg = "### RAW Header: '$rawHeader'")
        this.connect(rawHeader)
        // The connector is cached even when connect returned early without a token (it is then
        // CLOSED); a failure to open is thrown by connect, so nothing is cached then.
        service.cache.value.putCached(
            mode = StorageMode.Memory,
            cacheKey = "WebSocketServiceImplSocketEndpointsCacheKey" + "2",
            data = this,
        )
        service.logger.logToConsole(msg = "### Socket connected")
    }
}
