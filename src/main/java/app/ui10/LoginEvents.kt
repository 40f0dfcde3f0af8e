package app.ui10

import app.connectivity2.TrackingDispatcher

/** Logs the event [name] with the way the user signed in ([authenticationMethod]) as its method. */
fun logEvent(tracker: TrackingDispatcher, name: String, authenticationMethod: String?) =
    tracker.logEvent(name, method = authenticationMethod)
