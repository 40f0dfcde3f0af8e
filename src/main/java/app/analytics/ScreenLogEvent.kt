package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.connectivity2.TrackingDispatcher
import org.koin.compose.koinInject

/**
 * Sends [event] for the screen [screenName] once when the screen enters the composition (again if
 * the event's name or attributes or the screen change), with the screen's name added to its
 * attributes as "screen_name".
 */
@Composable
fun logEvent(event: AnalyticsEvent, screenName: String) {
    val tracker: TrackingDispatcher = koinInject()
    val attributes = event.attributes
    LaunchedEffect(event.name, attributes, screenName) {
        tracker.sendEvent(AnalyticsEvent(event.name, attributes.orEmpty() + ("screen_name" to screenName), event.type))
    }
}
