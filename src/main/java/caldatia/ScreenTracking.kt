package caldatia

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent

/** Screen-view tracking as the caldatia screens call it. */
object ScreenTracking {
    /** Reports [event], a screen view, once when the screen enters the composition. */
    @Composable
    fun TrackScreenView(event: AnalyticsEvent) {
        app.analytics.TrackScreenView(event)
    }
}
