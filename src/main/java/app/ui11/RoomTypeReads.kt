package app.ui11

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.actions2.ActionViewModel
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.util.LocaleHelper
import app.zone2.AreaKind
import details.DetailsState
import details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import listitem.TextContent
import listrow.ListRow
import snackbar.SnackbarState
import java.util.WeakHashMap

// What the room type and details screens (RoomTypeScreen.kt) read.

/** The text key of the name of the country [code]. */
fun LocaleHelper.Companion.countryName(code: String): TextKey? = getCountryName(code)

/** The lines of a details screen, one row each (label, then value). */
fun LazyListScope.detailsItems(state: DetailsState, viewModel: DetailsViewModel) {
    items(state.items) { item ->
        ListRow(headline = TextContent(item.label + "\n" + item.value), onClick = {})
    }
}

/** The room of the floor plan being edited: its [id] (null until it is saved) and its [type]. */
data class EditedRoom(val id: String? = null, val type: AreaKind? = null)

/** The floor plan editor: the [room] it edits. */
data class RoomEditorState(val room: EditedRoom = EditedRoom())

/** The state of the floor plan: its [editor]. */
data class FloorPlanState(val editor: RoomEditorState = RoomEditorState())

/** The floor plan that a map screen edits: the room being edited, as a [state] the screens follow. */
class FloorPlan {
    private val mutableState = MutableStateFlow(FloorPlanState())

    val state: StateFlow<FloorPlanState> = mutableState.asStateFlow()

    /** Starts editing [room]. */
    fun edit(room: EditedRoom) {
        mutableState.value = FloorPlanState(RoomEditorState(room))
    }

    /** Gives the room being edited the type [type]. */
    fun setRoomType(type: AreaKind) {
        mutableState.update { it.copy(editor = it.editor.copy(room = it.editor.room.copy(type = type))) }
    }
}

private val floorPlans = WeakHashMap<ActionViewModel, FloorPlan>()

/** The floor plan edited through this view model (one per view model, for as long as it lives). */
val ActionViewModel.floorPlan: FloorPlan
    get() = synchronized(floorPlans) { floorPlans.getOrPut(this) { FloorPlan() } }

/**
 * The user picked [roomType] for the room being edited: the floor plan's room takes it. A room
 * that already exists is then done ([onSaved]: the map editor saves the room with its type); a
 * new room waits for the next step.
 */
fun ActionViewModel.onRoomTypeSelected(
    roomType: AreaKind,
    isExistingRoom: Boolean,
    scope: CoroutineScope,
    setLoading: (Boolean) -> Unit,
    snackbarState: SnackbarState,
    labelResolver: LabelResolver,
    onSaved: () -> Unit,
) {
    floorPlan.setRoomType(roomType)
    if (isExistingRoom) {
        setLoading(false)
        onSaved()
    }
}
