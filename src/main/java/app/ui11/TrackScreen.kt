package app.ui11

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView

/** Reports the screen view of [screen] once while the screen is shown. */
@Composable
fun TrackScreen(screen: String) {
    TrackScreenView(AnalyticsEvent(6, "screen_view", mapOf("screen_name" to screen, "screen_class" to screen)))
}
