package app.widgets

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView

/** The effects a screen runs while it is shown. */
object ScreenEffects {
    /** Records the screen view [event] once while the screen is shown. */
    @Composable
    fun Apply(event: AnalyticsEvent) {
        TrackScreenView(event)
    }
}
