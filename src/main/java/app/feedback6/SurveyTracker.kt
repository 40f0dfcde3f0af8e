package app.feedback6

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import org.koin.core.context.GlobalContext

/** The analytics of the care feedback survey, sent through the app's [tracking] dispatcher (none while Koin has none). */
class SurveyTracker(
    private val tracking: TrackingDispatcher? = GlobalContext.getOrNull()?.getOrNull<TrackingDispatcher>(),
) {
    /** The user closed the survey of [type] without sending it. */
    fun trackSurveyCancelled(type: Any?) {
        tracking?.track(AnalyticsEvent("survey_cancelled", mapOf("survey_type" to type?.toString().orEmpty())))
    }
}
