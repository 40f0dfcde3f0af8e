package com.ixretra.oneapp.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.automation.GeofenceIdentifierData
import app.automation.GeofenceLocation
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import app.device.LocationServiceLocator
import routine.RoutineGeofenceEvent

internal class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /**
     * Geofences registered with the Geofencing API trigger Broadcast Intents that are received by this BroadcastReceiver.
     * Enter and exit transitions are sent as a RoutineGeofenceEvent.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)

        // Test that the reception between Google Play Services and this application is OK
        if (geofencingEvent != null && geofencingEvent.hasError()) {
            return
        }

        // Only the first triggering geofence is used; a null event or an empty list yields an
        // empty request id.
        val geofenceRequestId = geofencingEvent?.triggeringGeofences?.map { it.requestId }?.firstOrNull() ?: ""

        // The request id holds the routine id and the device id separated by a comma
        val geofenceIdentifierData = geofenceRequestId.let { id ->
            val geofenceSplittedIds = id.split(",")
            // A missing part becomes an empty string, so an id without a comma gives an empty
            // device id.
            val geofenceRoutineId = geofenceSplittedIds.getOrNull(0).orEmpty()
            val geofenceDeviceId =
                geofenceSplittedIds.getOrNull(1).orEmpty()

            GeofenceIdentifierData(
                geofenceRoutineId = geofenceRoutineId,
                geofenceDeviceId = geofenceDeviceId
            )
        }

        // A null event maps to NOT_SET.
        val geofenceLocation = when (geofencingEvent?.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> GeofenceLocation.Arrive
            Geofence.GEOFENCE_TRANSITION_EXIT  -> GeofenceLocation.Leave
            else                               -> GeofenceLocation.NOT_SET
        }

        // Only enter and exit transitions are forwarded; dwell or unknown transitions send
        // nothing.
        when (geofencingEvent?.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                LocationServiceLocator.locationRepository.send(
                    RoutineGeofenceEvent(
                        geofenceIdentifierData,
                        geofenceLocation
                    )
                )
            }
            else -> Unit
        }
    }
}
