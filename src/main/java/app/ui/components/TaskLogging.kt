package app.ui.components

import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import org.koin.core.context.GlobalContext

/**
 * Reports that the user opened an appliance's task ([applianceType]: the name it is reported under,
 * [applianceId]) through the app's tracking dispatcher (Koin). The event's name is the call's own
 * (no file gives it).
 */
fun logTaskOpened(@Suppress("UNUSED_PARAMETER") viewModel: ActionViewModel, applianceType: String, applianceId: String) {
    GlobalContext.getOrNull()?.getOrNull<TrackingDispatcher>()
        ?.track(AnalyticsEvent("TaskOpened", mapOf("applianceType" to applianceType, "applianceId" to applianceId)))
}
