package app.socket2

import app.alerts.ComponentMapSerializer
import app.alerts.ReportComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import socket.SocketUpdate

/**
 * The changes of one socket message, per appliance, as the appliance socket's readers take them
 * (socket.SocketService): each metric is a property of the appliance's reported state, named by
 * its path ("fridge/targetTemperatureC"), and is read into components as the reported state is
 * ([ComponentMapSerializer]).
 */
internal fun SocketEntity.toSocketUpdates(): List<SocketUpdate> = payload.appliances.map { appliance ->
    var state = JsonObject(emptyMap())
    for (metric in appliance.metrics) {
        val keys = metric.name.split('/').filter { it.isNotEmpty() }
        if (keys.isEmpty()) continue
        state = merge(state, keys.foldRight(valueOf(metric.value)) { key, inner -> JsonObject(mapOf(key to inner)) } as JsonObject)
    }
    @Suppress("UNCHECKED_CAST")
    val components = Json.decodeFromJsonElement(ComponentMapSerializer, state).reportedComponents as List<ReportComponent>
    SocketUpdate(appliance.applianceId, components)
}

/** A metric's value: its JSON when it is JSON (a number, true, an object ...), else the text itself. */
private fun valueOf(text: String): JsonElement = runCatching { Json.parseToJsonElement(text) }.getOrNull() ?: JsonPrimitive(text)

private fun merge(base: JsonObject, add: JsonObject): JsonObject = JsonObject(
    base + add.mapValues { (k, v) -> val old = base[k]; if (old is JsonObject && v is JsonObject) merge(old, v) else v }
)
