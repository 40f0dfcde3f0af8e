package screens

import tracking.TrackingEvent

/** Gives the tracking event sent when a history entry's details are opened. */
fun interface HistoryTracker {
    fun detailsEvent(): TrackingEvent
}
