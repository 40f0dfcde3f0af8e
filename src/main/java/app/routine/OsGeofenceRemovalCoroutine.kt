/*
 * Removes the OS geofences registered with the lazily held PendingIntent, and skips this when no
 * location client exists.
 */
package app.routine

import android.app.PendingIntent

suspend fun MigrationDispatcher.removeOsGeofences() {
    configService.locationClient?.let { geofencingClient ->
        val geofenceIntent = lazyGeocoder.value as PendingIntent
        geofencingClient.removeGeofences(geofenceIntent).addOnSuccessListener { }
    }
}
