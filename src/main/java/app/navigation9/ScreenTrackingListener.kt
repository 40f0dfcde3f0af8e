package app.navigation9

import android.os.Bundle
import app.connectivity2.TrackingDispatcher
import S2.E_2
import S2.r_2
import S2.w_2

class ScreenTrackingListener(
    val analytics: TrackingDispatcher
) : r_2 {
    override fun a(
        controller: w_2,
        destination: E_2,
        arguments: Bundle?
    ) {
        // Destinations with a null N are all reported under the same fixed key rather than left
        // unset.
        val userId = destination.N ?: "OneAppEventKey"
        analytics.setUserId(userId)
    }
}
