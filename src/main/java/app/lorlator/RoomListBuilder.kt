package app.lorlator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.connectivity2.LogTag
import app.map.ActiveItem
import app.map.ConnectionState
import cleaning.ApplianceWrapper
import dragdrop.DragDropState
import theme.AppTheme
import widgets.ReorderableItem
import widgets.dragToReorder

/**
 * The rows of the room list of the map [activeItem] of the robot [robot] (app.lorlator.ListBodyLambda's
 * content): one row per room of [items] with its name. A tap on a row runs [onItemClick] with the
 * robot's id, the map's id and the room's id; outside editing, the row's check box shows whether
 * the room is chosen and [onItemToggled] hears the same ids with the new choice. While
 * [isEditing], a long press drags the row into a new order ([state]); the room being dragged
 * stands in [draggingState], the index it was dragged over last in [targetState]. Each row writes
 * its height in pixels to [itemHeight], which sizes the list. Nothing reacts while the list is not
 * [isEnabled].
 */
class RoomListBuilder(
    private val onItemClick: (Any?, Any?, Any?) -> Any?,
    private val onItemToggled: (Any?, Any?, Any?, Any?) -> Any?,
    private val tag: LogTag,
    private val activeItem: ActiveItem?,
    private val state: DragDropState,
    private val items: List<*>,
    private val robot: ApplianceWrapper,
    private val draggingState: MutableState<Any?>,
    private val itemHeight: MutableState<Any?>,
    private val targetState: MutableState<Any?>,
    private val isEnabled: Boolean,
    private val isEditing: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val rooms = items.filterIsInstance<ConnectionState>()
        scope.itemsIndexed(rooms, key = { _, room -> room.id }) { index, room ->
            ReorderableItem(state.reorderState, room.id, null, index, true) { isDragging ->
                // The room being dragged and the place it was dragged to are kept for the list's owner.
                LaunchedEffect(isDragging) {
                    if (isDragging) {
                        draggingState.value = room
                    } else if (draggingState.value == room) {
                        draggingState.value = null
                        targetState.value = index
                    }
                }
                val robotId = robot.applianceId
                val mapId = activeItem?.id
                var rowModifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { itemHeight.value = it.height }
                    .shadow(if (isDragging) 8.dp else 0.dp)
                    .testTag("room_" + room.id)
                rowModifier = if (isEditing && isEnabled) {
                    rowModifier.dragToReorder(state.reorderState)
                } else {
                    rowModifier.clickable(enabled = isEnabled) { onItemClick(robotId, mapId, room.id) }
                }
                Row(
                    modifier = rowModifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = room.name,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.text,
                    )
                    if (!isEditing) {
                        Checkbox(
                            checked = room.isSelected,
                            onCheckedChange = { checked -> onItemToggled(robotId, mapId, room.id, checked) },
                            enabled = isEnabled,
                        )
                    }
                }
            }
        }
    }
}
