package components

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView

/**
 * Reports the screen view [event] once while the screen is shown: an analytics event as it is,
 * a screen name as a screen_view event of that name.
 */
@Composable
fun TrackEvent(event: Any?) {
    when (event) {
        is AnalyticsEvent -> TrackScreenView(event)
        is String -> TrackScreenView(AnalyticsEvent(6, "screen_view", mapOf("screen_name" to event, "screen_class" to event)))
        else -> {}
    }
}
