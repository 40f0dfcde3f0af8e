package app.alerttypes

/*
 * The alert value types under the names that the metric parser (oneapp.providers.MetricParser)
 * imports them by, with the lookups it calls.
 */

/** The lookup of what an alert is about by its reported code (the alarms are app.alerts.AlarmType). */
class AlarmType private constructor() {
    companion object {
        /** The alarm of the reported [code]; UNKNOWN for a missing or unlisted code. */
        fun fromValue(code: String?): app.alerts.AlarmType = app.alerts.AlarmType.from(code)
    }
}

/** How serious an alert is. */
typealias TouchManager = alertstate.AlertSeverity

/** Whether an alert was acknowledged. */
typealias VehicleStateRepositoryImpl = alertstate.AcknowledgeStatus

/** The option key id of a reported component, as OptionKey.fromId takes it. */
fun ComponentId(id: String): String = id

