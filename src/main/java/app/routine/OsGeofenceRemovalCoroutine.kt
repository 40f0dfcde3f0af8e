package app.routine

import android.app.PendingIntent
import C.F_2
import Cw.e1_2
import Nw.d_2
import Vc.c_2

/**
 * Does nothing when configService.locationClient is null. The lazyGeocoder value is cast to
 * PendingIntent, so any other type throws ClassCastException.
 */
suspend fun MigrationDispatcher.removeOsGeofences() {
    configService.locationClient?.let { geofencingClient ->
        val geofenceIntent = lazyGeocoder.value as PendingIntent
        val callBuilder = d_2.b()
        callBuilder.d = e1_2(geofenceIntent)
        callBuilder.c = 2425
        geofencingClient.b(1, callBuilder.a())?.l(F_2(25, c_2(17)))
    }
}
