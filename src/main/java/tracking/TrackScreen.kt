/*
 * Hands a screen event's name to app.ui11.TrackScreen, which reports the view.
 */
package tracking

import androidx.compose.runtime.Composable
import app.tracking.screens.ScreenEvent

/** Tracks [screen] being shown. */
@Composable
fun TrackScreen(screen: ScreenEvent) {
    app.ui11.TrackScreen(screen.screenName)
}
