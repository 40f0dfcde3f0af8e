/*
 * Converts raw name/value metric pairs into typed component items. parseItems classifies each
 * value as a number, boolean, JSON object, JSON array or plain text. Objects are flattened by
 * collectItems into one item per leaf, and arrays become a string list or an alert component
 * through parseAlertItems. A single lazily built Json does all parsing and decoding. Values that
 * are not JSON are logged and kept as strings.
 */
package oneapp.providers

import app.alerts.AlertComponent
import app.alerts.AlertEntity
import app.alerts.BooleanComponent
import app.alerts.ComponentMapSerializer
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.ListComponent
import app.alerts.StringComponent
import app.alerttypes.AlarmType
import app.alerts.AlertEntry
import app.alerttypes.ComponentId
import app.alerttypes.TouchManager
import app.alerttypes.VehicleStateRepositoryImpl
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.socket2.MetricsEntity
import componentvalue.DataSource
import componentvalue.OptionKey
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import app.ui10.logDebug
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object MetricParser : KoinComponent {
    /**
     * Logger resolved through Koin on first access, used only for values that fail JSON parsing.
     */
    private val REVEAL_FETCH_TENANT: DatadogLogger by inject()

    /**
     * Json built by ProviderFactory(0) on first use and cast back to Json at each call site.
     */
    private val PANEL_UNSAVED_CHANGES = lazy(ProviderFactory(0))

    /**
     * Returns a new list holding zero or more items per metric, in input order. applianceId
     * appears only in the log message.
     */
    @Suppress("CyclomaticComplexMethod")
    fun parseItems(metrics: ArrayList<MetricsEntity>, applianceId: String = "", float: Boolean = false) =
        ArrayList<Any>().apply {
            metrics.forEach { metric ->
                val springConfig = metric.value.toDoubleOrNull()
                val reportActionsAvailability = metric.name
                val v = metric.value
                // Order matters here. With float true, "3" becomes DoubleComponent 3.0; with float
                // false it becomes IntegerComponent 3. A value like "3.5" then fails the integer
                // and boolean checks, parses as a JSON primitive and ends as StringComponent
                // "3.5".
                when {
                    springConfig != null && float -> add(DoubleComponent(reportActionsAvailability, v.toDouble(), "Root"))
                    v.toIntOrNull() != null -> add(IntegerComponent(reportActionsAvailability, v.toInt(), "Root"))
                    // The strict check accepts only lowercase true and false, so "True" falls
                    // through as text.
                    v.toBooleanStrictOrNull() != null ->
                        when (v) {
                            "true" -> add(BooleanComponent(reportActionsAvailability, true, "Root"))
                            "false" -> add(BooleanComponent(reportActionsAvailability, false, "Root"))
                            else -> throw IllegalArgumentException("The string doesn't represent a boolean value: $v")
                        }
                    else -> {
                        val params =
                            try {
                                (PANEL_UNSAVED_CHANGES.value as Json).parseToJsonElement(v)
                            } catch (payload: SerializationException) {
                                // Plain text that is not valid JSON is logged at debug level, and
                                // the null result sends it to the StringComponent branch below.
                                REVEAL_FETCH_TENANT.logDebug(
                                    "Couldn't parse metric for $applianceId: $v : ${payload.message}",
                                    FeatureArea.Care
                                )
                                null
                            }
                        when (params) {
                            is JsonObject -> addAll(collectItems(metric, params, ""))
                            is JsonArray ->
                                addAll(
                                    when (OptionKey.Companion.fromId(ComponentId(reportActionsAvailability))) {
                                        OptionKey.ShortcutProgramList ->
                                            listOf(
                                                ListComponent(
                                                    items = (PANEL_UNSAVED_CHANGES.value as Json).decodeFromJsonElement<List<String>>(params),
                                                    title = OptionKey.ShortcutProgramList.key,
                                                    source = DataSource.Root.key
                                                )
                                            )
                                        OptionKey.Alert -> parseAlertItems(OptionKey.Alert.key, reportActionsAvailability, params)
                                        else -> emptyList()
                                    }
                                )
                            else -> add(StringComponent(reportActionsAvailability, v, "Root"))
                        }
                    }
                }
            }
        }

    private fun parseAlertItems(
        groupKey: String,
        name: String,
        params: JsonElement
    ): ArrayList<Any> =
        ArrayList<Any>().apply {
            // substringAfter keeps the whole key when it has no slash. So "Door/x" compares "x",
            // "a/b/c" compares "b/c", and a bare key is compared whole. On a mismatch the list
            // stays empty.
            if (groupKey.substringAfter("/", groupKey) == OptionKey.Alert.key)
                (PANEL_UNSAVED_CHANGES.value as Json).decodeFromJsonElement<Array<AlertEntity>>(params)
                    .map {
                        AlertEntry(
                            TouchManager.fromValue(it.severity),
                            VehicleStateRepositoryImpl.fromValue(it.acknowledgeStatus),
                            AlarmType.Companion.fromValue(it.code)
                        )
                    }
                    .apply {
                        // All decoded entries go into one AlertComponent, so at most one item is
                        // returned.
                        add(AlertComponent(this, groupKey, name))
                    }
        }

    // Walks nested objects and yields one item per leaf, keyed by its slash-joined path.
    private fun collectItems(
        metric: MetricsEntity,
        params: JsonElement,
        path: String
    ): List<Any> =
        if (params is JsonObject)
            params.entries.flatMap {
                // Trimming drops the leading slash at the top level. Path "" and key "left" give
                // "left", and then key "open" gives "left/open".
                val collectDeviceItems = (path + "/" + it.key).trim('/')
                collectItems(
                    metric = metric,
                    params = it.value,
                    path = collectDeviceItems
                )
            }
        else {
            val item = metric.name
            // For metric Door at path left/open, a primitive leaf gets the id Door/left/open. An
            // array leaf is passed to parseAlertItems with the same joined key.
            when (params) {
                is JsonPrimitive -> listOf(
                    ComponentMapSerializer.fromPrimitive(
                        ids = "$item/$path".trim('/'),
                        name = item,
                        double = params
                    )
                )
                is JsonArray -> parseAlertItems("$item/$path", item, params)
                else -> emptyList()
            }
        }
}
