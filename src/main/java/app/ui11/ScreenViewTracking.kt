package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView

/** The screen-view tracking of a screen ([app.analytics.TrackScreenView]) in the compiled form the favourites screens call it. */
object ScreenViewTracking {
    @JvmStatic
    fun e(event: AnalyticsEvent, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { TrackScreenView(event) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
