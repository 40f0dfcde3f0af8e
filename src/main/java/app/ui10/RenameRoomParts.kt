package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.input.TextFieldController
import app.map.MapEditMode
import app.map.cleaning.RenameRoomAction
import app.wellbeing.reducer.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.localizedString
import snackbar.SnackbarState

/** A room chosen on the robot's map: its [id], its [name] and its place in the map's room list. */
data class SelectedRoom(val id: Int, val name: String, val roomIndex: Int)

/** The rooms chosen on the robot's map (null while none is chosen). */
class RoomSelection(val rooms: List<SelectedRoom>?)

/** The rooms chosen on the robot's map of the app state: the map's rooms while the map is in room selection. */
val State.selection: RoomSelection
    get() {
        val map = mapData
        val rooms = if (map.mapMode == MapEditMode.RoomSelected) {
            map.rooms?.mapIndexed { index, room -> SelectedRoom(room.roomId, "", index) }
        } else {
            null
        }
        return RoomSelection(rooms)
    }

/**
 * The body of the rename-room screen: the name field over [nameState] and the save button, usable
 * once the name [isChanged]; saving sends the new name of room [roomIndexState] of the robot
 * [roomId] (the screen's route argument) and leaves the screen when the rename is done.
 */
@Composable
fun RenameRoomContent(
    fieldController: TextFieldController,
    isChanged: Boolean,
    viewModel: ActionViewModel,
    roomId: String,
    scope: CoroutineScope,
    snackbarState: SnackbarState,
    navController: NavController,
    nameState: MutableState<String>,
    roomIndexState: MutableState<Int>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            enabled = isChanged && nameState.value.isNotBlank(),
            onClick = {
                viewModel.dispatch(
                    RenameRoomAction(roomId, roomIndexState.value, nameState.value.trim()) { _, done ->
                        if (done) scope.launch { navController.popBackStack() }
                    }
                )
            },
        ) {
            Text(localizedString("Save_Button"))
        }
    }
}
