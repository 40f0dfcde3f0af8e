package app.ui

import androidx.compose.runtime.Composable
import app.analytics.TrackScreenView

/** Reports the screen view [text] once the screen shows. */
@Composable
fun AnalyticsEvent(text: app.analytics.AnalyticsEvent) {
    TrackScreenView(text)
}
