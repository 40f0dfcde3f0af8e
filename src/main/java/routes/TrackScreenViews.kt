/*
 * Sends a screen_view analytics event each time the NavController moves to a destination, with the
 * destination's route as both screen name and class. The listener is registered inside a
 * DisposableEffect, so leaving composition removes it.
 */
package routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/** Reports a screen view to [tracker] for each destination [navController] shows, by its route. */
@Composable
fun TrackScreenViews(navController: NavController, tracker: AnalyticsTracker) {
    // Keyed on both arguments, so a new controller or tracker disposes the old listener and
    // registers a fresh one.
    DisposableEffect(navController, tracker) {
        // A destination without a route sends no event.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            val route = destination.route ?: return@OnDestinationChangedListener
            tracker.track(AnalyticsEvent("screen_view", mapOf("screen_name" to route, "screen_class" to route)))
        }
        navController.addOnDestinationChangedListener(listener)
        // Without removal, the listener would keep reporting after the screen left composition.
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
}
