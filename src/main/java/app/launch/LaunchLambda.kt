package app.launch

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import kotlinx.coroutines.CoroutineScope

/** The task detail's tracking callback (kind 11 of app/navigation9/SheetRoute.kt): tracks the event named by the value. */
class LaunchLambda(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val tracker: TrackingDispatcher,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        tracker.track(AnalyticsEvent(value.toString()))
        return Unit
    }
}
