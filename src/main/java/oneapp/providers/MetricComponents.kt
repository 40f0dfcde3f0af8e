package oneapp.providers

import app.alerts.AlertEntry
import app.alerts.ComponentMapSerializer
import app.alerts.ReportComponent
import kotlinx.serialization.json.JsonPrimitive

/* The component builders of MetricParser in the form it calls them. */

/** The list component [title] holding [items], reported under [source]. */
internal fun ListComponent(items: List<*>, title: String, source: String): app.alerts.ListComponent =
    app.alerts.ListComponent(name = title, value = items, level = source)

/** The alert component of [entries] for the alert key [groupKey] of the metric [name]. */
internal fun AlertComponent(entries: List<AlertEntry>, groupKey: String, name: String): app.alerts.AlertComponent =
    app.alerts.AlertComponent(name = groupKey, value = entries, level = name)

/** The typed component of the primitive [double] under the key [ids], reported by the metric [name]. */
internal fun ComponentMapSerializer.fromPrimitive(ids: String, name: String, double: JsonPrimitive): ReportComponent =
    createComponent(ids, name, double)

/** The alarm of the reported [code]; UNKNOWN for a missing or unlisted code. */
internal fun app.alerts.AlarmType.Companion.fromValue(code: String?): app.alerts.AlarmType = from(code)

/** The severity the alert reports; UNKNOWN for a missing or unlisted value. */
internal fun alertstate.AlertSeverity.Companion.fromValue(value: String?): alertstate.AlertSeverity = from(value)

/** The acknowledge status the alert reports; UNKNOWN for a missing or unlisted value. */
internal fun alertstate.AcknowledgeStatus.Companion.fromValue(value: String?): alertstate.AcknowledgeStatus = from(value)
