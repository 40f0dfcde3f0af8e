/*
 * Reports every navigation destination change to the tracking dispatcher, passing the
 * destination's route to setUserId, or a fixed key string when the route is null.
 */
package app.navigation9

import android.os.Bundle
import app.connectivity2.TrackingDispatcher
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class ScreenTrackingListener(
    val analytics: TrackingDispatcher
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val userId = destination.route ?: "OneAppEventKey"
        analytics.setUserId(userId)
    }
}
