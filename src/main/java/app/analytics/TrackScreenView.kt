package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.connectivity2.TrackingDispatcher
import org.koin.compose.koinInject

/** Reports [event], a screen view, once when the screen enters the composition (again if the event changes). */
@Composable
fun TrackScreenView(event: AnalyticsEvent) {
    val tracker: TrackingDispatcher = koinInject()
    LaunchedEffect(event) {
        tracker.sendEvent(event)
    }
}
