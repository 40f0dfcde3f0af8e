package care.scheduler

import app.connectivity2.TrackingDispatcher
import app.ui10.logEvent as track

/** Logs the event [name] with the sign-in [method] and the [source] the flow was entered from. */
fun logEvent(tracker: TrackingDispatcher, name: String, method: String?, source: String?) {
    tracker.track(name, method = method, source = source)
}
