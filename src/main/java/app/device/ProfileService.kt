package app.device

import app.analytics.AnalyticsEvent
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher

/**
 * Reports the appliances whose cloud JSON could not be read (they are dropped from the appliance
 * list): each [ErrorReport] goes to the remote log as an event with the appliance, the error, where
 * it happened and the JSON that failed, plus the device's extra attributes.
 */
class ProfileService(
    private val tracker: TrackingDispatcher,
    private val deviceSettings: DeviceSettings,
) {
    fun report(errorReport: ErrorReport) {
        val attributes = deviceSettings.extras + mapOf(
            "applianceId" to errorReport.applianceId,
            "error" to errorReport.error,
            "source" to errorReport.source,
            "json" to errorReport.json,
        )
        tracker.dispatch(AnalyticsEvent("ApplianceParsingError", attributes), arrayOf(ProviderType.DATADOG), true)
    }

    /** The same as [report]. */
    fun track(errorReport: ErrorReport) = report(errorReport)
}
