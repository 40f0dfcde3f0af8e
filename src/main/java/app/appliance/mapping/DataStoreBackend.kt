package app.appliance.mapping

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.update.PropertyUpdate
import app.capabilities.Capabilities
import app.observer.Observer
import app.payments.ops.PaymentOperations
import app.socket2.MetricsEntity
import L7.ApplianceEntity
import java.util.ArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Builds and updates the app's state of one kind of appliance: from the device state the cloud
 * reports ([fromDeviceState]), with its capabilities ([withOrigin]), with a newer state
 * ([withCharge]) and with the properties a live update changed ([withPropertyChanges]). Each gives
 * null where it can make nothing of its input.
 */
interface DataStoreBackend : PaymentOperations {
    override fun withOrigin(raw: Appliance?, capabilities: Capabilities): Appliance?

    override fun withCharge(current: Appliance, updated: Appliance): Appliance?

    fun fromDeviceState(deviceState: ApplianceEntity, remoteAddress: CalneTec?, logger: Observer?): Appliance?

    fun withPropertyChanges(current: Appliance, changes: ArrayList<PropertyUpdate>, logger: Observer?): Appliance?

    /** [fromDeviceState] under the payment operations' name; null without a device state. */
    override fun withEntity(source: ApplianceEntity?, subscriptions: CalneTec?, fcmToken: Observer?): Appliance? =
        source?.let { fromDeviceState(it, subscriptions, fcmToken) }

    /**
     * [withPropertyChanges] under the payment operations' name, with the property updates of [arrayList]: given as
     * such, or as the socket's metrics ([MetricsEntity], its step for each mapper), each a property of the reported
     * state named by its path ("hobZone1/heatingQualitativeLevel"): the metrics of one top-level property are one
     * update of it, with their values as its JSON object ([propertyUpdatesOf]).
     */
    override fun withLines(appliance: Appliance?, arrayList: java.util.ArrayList<*>?, observer: Observer?): Appliance? =
        if (appliance == null) null
        else withPropertyChanges(
            appliance,
            ArrayList(arrayList.orEmpty().filterIsInstance<PropertyUpdate>() + propertyUpdatesOf(arrayList.orEmpty().filterIsInstance<MetricsEntity>())),
            observer,
        )
}

/**
 * The socket's [metrics] as the property updates of the top-level properties they name: a metric named by the
 * property alone gives its value as it is; those named by a path in it give the property's JSON object of them.
 * A metric with the socket's placeholder value (nothing reported) is left out.
 */
internal fun propertyUpdatesOf(metrics: List<MetricsEntity>): List<PropertyUpdate> =
    metrics.filter { it.value != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" && it.name.isNotEmpty() }
        .groupBy { it.name.substringBefore('/') }
        .map { (name, parts) ->
            val nested = parts.filter { '/' in it.name }
            if (nested.isEmpty()) PropertyUpdate(name, parts.last().value)
            else PropertyUpdate(name, nested.fold(JsonObject(emptyMap())) { obj, metric ->
                merge(obj, metric.name.substringAfter('/').split('/').foldRight(valueOf(metric.value)) { key, inner -> JsonObject(mapOf(key to inner)) } as JsonObject)
            }.toString())
        }

/** A metric's value as JSON: its JSON where it is JSON (a number, true, an object ...), else the text itself. */
private fun valueOf(text: String): JsonElement = runCatching { Json.parseToJsonElement(text) }.getOrNull() ?: JsonPrimitive(text)

private fun merge(base: JsonObject, add: JsonObject): JsonObject = JsonObject(
    base + add.mapValues { (k, v) -> val old = base[k]; if (old is JsonObject && v is JsonObject) merge(old, v) else v }
)
