package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.ApiResponse
import app.api.Keys
import app.automation.GeofenceLocation
import app.automation.LocationEventInfo
import app.automation.Routine
import app.automation.RoutineTrigger
import app.automation.TimeEventSource
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.placedata.PlaceDataSource
import app.routine.RoutineModified
import app.tasks.effects.RoutineEditChecks
import geojson.Place
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import places.repo.entity.Geometry

/**
 * The routine's add-event screen (routineSelectEventRoute: the first commit's app.screens2.ScreenStates.AddEventScreen,
 * which the tree lacks) in its plainest form: the two kinds of event, as the tree's routine rows
 * name them. "AddEvent_DayTime" opens the day-and-time screen (eventDetailRoutineViewRoute) in this one's place;
 * under "AddEvent_LeaveArrive" the user's places (PlaceDataSource: the routine service's places) each offer their
 * arrive and leave ([GeofenceLocation]'s values): a pick makes it the routine's place trigger ([withPlaceTrigger])
 * and goes back to the editor. Places that fail to load show "Error_SomethingWentWrong_Title" (as
 * PlaceRepository.loadPlaces does); no place, "Routine_Location_None".
 */
@Composable
fun RoutineAddEventScreen(navController: NavController, actionViewModel: ActionViewModel = koinViewModel()) {
    val state by actionViewModel.store.state.collectAsState()
    val routine = (state as? AppState)?.routinesState?.currentRoutine
    val dm = koinInject<LabelResolver>()
    val source = koinInject<PlaceDataSource>()
    val places by produceState<Result<ApiResponse<List<Place>>>?>(null, source) { value = runCatching { source.load() } }
    Column(modifier = Modifier.padding(16.dp)) {
        TextButton(onClick = { navController.navigate("eventDetailRoutineViewRoute") { popUpTo("routineSelectEventRoute") { inclusive = true } } }) {
            Text(dm.getText(Keys.of("AddEvent_DayTime")))
        }
        Text(dm.getText(Keys.of("AddEvent_LeaveArrive")))
        val loaded = places?.getOrNull()?.takeIf { it.success }?.data
        when {
            places == null -> Unit
            loaded == null -> Text(dm.getText(Keys.of("Error_SomethingWentWrong_Title")))
            loaded.isEmpty() -> Text(dm.getText(Keys.of("Routine_Location_None")))
            else -> loaded.forEach { place ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(place.details?.name.orEmpty())
                    listOf(GeofenceLocation.Arrive, GeofenceLocation.Leave).forEach { type ->
                        TextButton(enabled = routine != null, onClick = {
                            val changed = routine!!.withPlaceTrigger(place, type)
                            actionViewModel.dispatch(RoutineModified(changed, RoutineEditChecks.isReadyToShow(changed), RoutineEditChecks.hasAnyContent(changed)))
                            navController.popBackStack()
                        }) { Text(type.value) }
                    }
                }
            }
        }
    }
}

/** The fence's radius in metres (placeholder: no file gives it). */
const val PLACE_TRIGGER_RADIUS = 150

/**
 * This routine with [place] as its place trigger on [type] (arriving or leaving), shown by the place's name; a place
 * trigger it had is replaced. The trigger holds the place's id and point (longitude, latitude, as the places service
 * keeps it).
 */
fun Routine.withPlaceTrigger(place: Place, type: GeofenceLocation): Routine {
    val point = place.location?.let { Geometry("Point", listOf(it.longitude, it.latitude)) }
    val trigger = RoutineTrigger(TimeEventSource.Geofence, LocationEventInfo(place.id, point, PLACE_TRIGGER_RADIUS, type), place.details?.name.orEmpty())
    return copy(triggers = triggers.filterNot { it.source == TimeEventSource.Geofence } + trigger)
}
