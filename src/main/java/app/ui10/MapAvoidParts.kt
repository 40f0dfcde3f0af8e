package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.floorplan.RoomFloorMaterialDto
import app.snackbar.SnackbarController
import app.wellbeing.reducer.State
import kotlinx.coroutines.CoroutineScope
import robotmap.MapRoomData
import selection.SelectionHolder

/*
 * The parts of the robot map's avoid screen (ExpandedViewUtils.MapAvoidScreen).
 */

/** The rooms of the robot's map that the avoid screen offers. */
class MapRoomSelection(val content: List<RoomFloorMaterialDto>)

/** The robot map of the app state (empty where the state is not the app's). */
val State.mapData: MapRoomData
    get() = (this as? AppState)?.sytanixMapState ?: MapRoomData()

/** The rooms of the map to choose from, or null while the map has none. */
val MapRoomData.selection: MapRoomSelection?
    get() = rooms?.let { MapRoomSelection(it) }

/**
 * The body of the avoid screen: one row per room of the map with a check box; the checked rooms'
 * ids are kept in [selectionHolder] (a set of room ids) for the screen's action.
 */
@Composable
fun OvenCavityContent(
    selectionHolder: SelectionHolder,
    viewModel: ActionViewModel,
    action: String,
    scope: CoroutineScope,
    snackbar: SnackbarController,
    navController: NavController,
    content: List<RoomFloorMaterialDto>?,
) {
    val checked = remember { mutableStateOf(emptySet<Int>()) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        content.orEmpty().forEach { room ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = room.roomId in checked.value,
                    onCheckedChange = { on ->
                        checked.value = if (on) checked.value + room.roomId else checked.value - room.roomId
                        selectionHolder.selected = checked.value
                    },
                )
                Text(text = ResourceStrings.getString("Map_Room", room.roomId.toString()))
            }
        }
    }
}
