package app.routine

import app.automation.GeofenceLocation
import app.automation.LocationEventInfo
import app.automation.Routine
import app.automation.RoutineMapper
import app.care.debugmenu.AppState
import app.flow.CommandChannel
import app.routines.RoutineGateway
import app.wellbeing.reducer.Action2
import geojson.GeoPoint
import geojson.Place
import kotlinx.coroutines.flow.FlowCollector

/**
 * A routine's geofence trigger resolved against the user's places (RoutineMapper.resolve), in the form
 * RoutineGeofenceSync reads it (the tree's LocationEventInfo names only the place's
 * id): the place ([location]: its name and coordinates), the fence's [radius] in metres and the
 * [transition] that runs the routine; [info] is the trigger as the routine service keeps it.
 */
data class LocationEventInfo2(
    val location: GeofencePlace?,
    val radius: Float,
    val transition: GeofenceLocation,
    val info: LocationEventInfo? = null,
) : app.automation.CommandMarker

/**
 * A place of a routine's geofence: its [name] and its [coordinates]. The name is the second part of the
 * geofence's request id, which the geofence receiver hands the routine service as the place's id
 * (GeofenceIdentifierData.placeId), so it is the place's id.
 */
data class GeofencePlace(val name: String?, val coordinates: GeoPoint?)

/**
 * [routines] with each geofence trigger's place resolved against [places] (by the place's id); a
 * trigger whose place is not among them keeps its radius and transition, without a place.
 */
fun RoutineMapper.resolve(routines: List<Routine>, places: List<Place>): List<Routine> = routines.map { routine ->
    routine.copy(triggers = routine.triggers.map { trigger ->
        val info = trigger.details as? LocationEventInfo ?: return@map trigger
        val place = places.firstOrNull { it.id != null && it.id == info.placeId }
        trigger.copy(
            details = LocationEventInfo2(
                location = place?.let { GeofencePlace(it.id, it.location?.let { l -> GeoPoint(l.latitude, l.longitude) }) },
                radius = info.radius.toFloat(),
                transition = info.type,
                info = info,
            )
        )
    })
}

/** The routines list's update (what the list shows, and its routines), as the routine sync names it. */
typealias ConnectivityApi = RoutineListUpdate

/**
 * This routine as the store keeps it: each trigger as the routine service holds it (its place by id: the routine
 * editor stores the triggers back as they came, RoutineEntityMapping), so a trigger resolved against the places
 * goes back to its [LocationEventInfo2.info]; the resolved place is for the OS geofences only.
 */
fun Routine.asStored(): Routine = copy(triggers = triggers.map { trigger ->
    (trigger.details as? LocationEventInfo2)?.info?.let { trigger.copy(details = it) } ?: trigger
})

/** The routines asked for again (RoutineGeofenceSync, after a sync that found them not refreshed). */
typealias RefreshRoutines = ApplianceFlag

/** The routines' sync with the places and OS geofences is done (RoutineGeofenceSync). */
object SyncFinished : Action2

/** The routines' refresh asked for (RoutineGeofenceSync): the routines state counts as refreshed from then on. */
class RefreshStarted : Action2

/**
 * Where a routine is kept: OCP for a routine read back from the task service (its stored entity
 * names the task service's events), Local otherwise.
 */
val Routine.mode: Mode2
    get() = if (stored?.metadata?.eventOcpIds.isNullOrEmpty()) Mode2.Local else Mode2.OCP

/** The user's routines loaded through the routine service (the local loader of RoutineGeofenceSync). */
suspend fun MigrationDispatcher.loadRoutines(collector: FlowCollector<Any>, state: AppState) {
    val response = org.koin.core.context.GlobalContext.get().get<RoutineGateway>().getRoutines(emptyList())
    collector.emit(LoadRoutinesDone(if (response.success) response.data.orEmpty() else state.routinesState.routines))
}

/**
 * The OCP routines loaded through the task service (the OCP loader of RoutineGeofenceSync); its
 * one-off events have no screen to go to during a sync and are dropped.
 */
suspend fun MigrationDispatcher.loadOcpRoutines(collector: FlowCollector<Any>, state: AppState) {
    ocpStep.fetchRoutines(state, ApplianceFlag(false), collector, CommandChannel())
}
