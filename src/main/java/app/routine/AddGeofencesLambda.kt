/*
 * Replaces the geofences registered under the resolver's pending intent with those built from the
 * incoming action's entries. The action is cast to ApplianceRequest, and each entry supplies one
 * geofence. After asking the geofencing client to remove the previous set, one request holding
 * every new geofence is registered under the same pending intent. Nothing is emitted to the
 * collector.
 */
package app.routine

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.GeofencingRequest
import app.ui10.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2

class AddGeofencesLambda(
    private val routineRef: Action2,
    private val state: RoutineStartState,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val resolver = state.locationResolver
        val entries = (routineRef as ApplianceRequest).entries
        val client = resolver.geofencingClient

        // Drop the geofences registered with this pending intent before adding the new ones
        client?.removeGeofences(resolver.geofencePendingIntent)?.addOnSuccessListener { }

        val app = AppContextHolder.application  // Global context

        val geofences = entries.map { it.geofence }

        // With no entries no request is built, so the earlier geofences are only removed and none
        // are added.
        if (geofences.isNotEmpty()) {

            val request = GeofencingRequest.Builder()
                .setInitialTrigger(0)
                .addGeofences(geofences)
                .build()

            // Registration needs the application context, a granted fine location permission and a
            // client; if any is missing, the new geofences are silently not registered.
            if (app != null &&
                ContextCompat.checkSelfPermission(
                    app,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                client != null
            ) {
                client.addGeofences(request, resolver.geofencePendingIntent)
                    .addOnSuccessListener { }
                    .addOnFailureListener { }
            }
        }
    }
}
