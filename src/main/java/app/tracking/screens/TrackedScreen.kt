package app.tracking.screens

import app.analytics.AnalyticsEvent

/** The screens reported by a fixed screen_view [event] (the screen name is the entry's name). */
enum class TrackedScreen {
    TASKS;

    /** The screen_view event of the screen. */
    val event: AnalyticsEvent
        get() = AnalyticsEvent(6, "screen_view", mapOf("screen_name" to name, "screen_class" to name))
}
