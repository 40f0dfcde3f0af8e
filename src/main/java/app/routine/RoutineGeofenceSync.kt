/*
 * Converts every geofence trigger of an enabled routine into a CircularRegion once places are
 * loaded, after publishing the resolved routine list, and emits all regions in one
 * ActivateOsGeofences event. It then picks the local or OCP routine loader from the appliances
 * present, emits SyncFinished, and starts a refresh unless routines are already refreshed. All
 * output goes through the one collector, in that order.
 */
package app.routine

import app.automation.GeofenceLocation
import app.routine.LocationEventInfo2 as LocationEventInfo
import app.automation.RoutineMapper
import app.automation.TimeEventSource
import app.care.debugmenu.AppState
import app.device.CircularRegion
import app.screens2.appliancesOf
import kotlinx.coroutines.flow.FlowCollector

public class RoutineGeofenceSync(private val geofenceStore: MigrationDispatcher, private val state: AppState) {
    public suspend fun invoke(collector: FlowCollector<Any>) {
        val placesState = state.placesState
        // Without loaded places the geofence step is skipped entirely, but loader selection and
        // the refresh below still run.
        if (placesState.isLoaded) {
            val routines = RoutineMapper.resolve(state.routinesState.routines, placesState.places)
            if (routines.isNotEmpty()) {
                collector.emit(ConnectivityApi(RoutineListState.ROUTINES_LIST, routines))
            }
            val arrayList = mutableListOf<CircularRegion>()
            // The return@forEach inside leaves only the current trigger, so the routine's other
            // triggers are still checked.
            routines.forEach { routine ->
                routine.triggers.forEach { eventInfo ->
                    if (eventInfo.source == TimeEventSource.Geofence && routine.enabled) {
                        // Triggers without location details are skipped; a missing location falls back to zero coordinates
                        val locationEventInfo = eventInfo.details as? LocationEventInfo ?: return@forEach
                        val geofenceLocation = locationEventInfo?.location
                        val lastLocation = geofenceLocation?.coordinates
                        val latitude = lastLocation?.latitude ?: 0.0
                        val longitude = lastLocation?.longitude ?: 0.0
                        // A missing radius becomes 0, which the radius check below rejects with
                        // IllegalArgumentException, ending invoke before any later emit.
                        val radius = locationEventInfo?.radius ?: 0.0F
                        val transition = locationEventInfo?.transition ?: GeofenceLocation.Arrive
                        // The request ID joins routine id and place id (the receiver's placeId), e.g.
                        // "42,pl-1"; a missing place gives "42,".
                        val requestId = "${routine.id},${geofenceLocation?.name ?: ""}"
                        // Arrive maps to 1 and every other transition to 2, matching the Android
                        // geofence enter and exit transition values.
                        val transitionTypes = if (transition == GeofenceLocation.Arrive) {
                            1
                        } else {
                            2
                        }
                        // Validate the geofence parameters before building it
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(requestId, "Request ID can't be set to null")
                        // Latitude must lie in [-90, 90] and longitude in [-180, 180]; a NaN
                        // coordinate fails the upper-bound test and throws.
                        com.google.android.gms.common.internal.Preconditions.checkArgument(!(latitude < -90.0) && latitude <= 90.0, "Invalid latitude: $latitude")
                        com.google.android.gms.common.internal.Preconditions.checkArgument(!(longitude < -180.0) && longitude <= 180.0, "Invalid longitude: $longitude")
                        // A non-positive radius is rejected rather than registering a zero-size
                        // region.
                        com.google.android.gms.common.internal.Preconditions.checkArgument(radius > 0.0F, "Invalid radius: $radius")
                        if (transitionTypes == 0) {
                            throw IllegalArgumentException("Transitions types not set.")
                        }
                        val region = CircularRegion(
                            com.google.android.gms.internal.location.zzek(
                                requestId,
                                transitionTypes,
                                1.toShort(),
                                latitude,
                                longitude,
                                radius,
                                -1L,
                                0,
                                -1
                            )
                        )
                        arrayList.add(region)
                    }
                }
            }
            // Emitted even when no region was built, unlike the routine list above, which needs at
            // least one routine.
            collector.emit(ActivateOsGeofences(arrayList))
        }
        val routinesState = state.routinesState
        // A null appliance list leaves both flags false, which sends control to the mode-based
        // branch below.
        val hasLocalAppliance = appliancesOf(state)?.any { appliance ->
            routinesState.localApplianceIds.contains(appliance.info()?.id)
        } == true
        val hasOcpAppliance = appliancesOf(state)?.any { appliance ->
            routinesState.ocpApplianceIds.contains(appliance.info()?.id)
        } == true
        // If only one kind of appliance is present, its loader is used. With both or neither, any
        // OCP routine with a time trigger selects OCP loading; otherwise local loading runs. For
        // example, one local and one OCP appliance with no OCP time routine loads local routines.
        if (hasLocalAppliance && !hasOcpAppliance) {
            geofenceStore.loadRoutines(collector, state)
        } else if (hasOcpAppliance && !hasLocalAppliance) {
            geofenceStore.loadOcpRoutines(collector, state)
        } else if (routinesState.routines.any { routine ->
                routine.mode == Mode2.OCP && routine.triggers.any { it.source == TimeEventSource.Time }
            }
        ) {
            geofenceStore.loadOcpRoutines(collector, state)
        } else {
            geofenceStore.loadRoutines(collector, state)
        }
        // SyncFinished is emitted after the loader call returns, whichever loader ran.
        collector.emit(SyncFinished)
        if (state.routinesState.isRefreshed) {
            return
        }
        // When routines are not yet refreshed, RefreshStarted goes out before RefreshRoutines,
        // which gets the routines id and false.
        collector.emit(RefreshStarted())
        collector.emit(RefreshRoutines(state.routinesState.id, false))
    }
}
