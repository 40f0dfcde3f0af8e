/*
 * Draws a robot's zone maps and their zone rows. ExpandableZoneMap draws one map as a card whose
 * header toggles it; while open, it hands the map's zones to ZoneRowList in a snapshot list.
 * zoneRows puts one lazy-list item per zone into a reorderable list. It writes drag progress and
 * row height into MutableStates the caller owns, and moves zones in place within the same
 * SnapshotStateList. ZoneSettings is a dropdown whose open flag is also caller-owned state. It
 * offers moving a zone by one place and choosing its cleaning mode.
 */
package app.zones

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.dalvolia.RobotStateMapper
import app.ui11.ZoneItem
import app.ui11.ZoneRowList
import localization.translate
import org.burnoutcrew.reorderable.ReorderableLazyListState
import theme.AppTheme
import wellbeing.CleaningMode

/**
 * One map of the robot as a card: a header with the map's name and an arrow turned by
 * [arrowRotation] that runs [onToggle]; while [expanded], the map's zones as a reorderable list.
 */
@Composable
fun ExpandableZoneMap(
    map: ZoneMap,
    expanded: Boolean,
    arrowRotation: State<Float>,
    onToggle: () -> Unit,
    robotId: String,
    stateMapper: RobotStateMapper,
    isEnabled: Boolean,
    isSelected: Boolean,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    onZoneSelectionChanged: (String, String?, Zone) -> Unit,
    onZoneReordered: (String, String?, Pair<Int, Int>) -> Unit,
) {
    Column {
        // The whole header row is the click target, so a tap anywhere on it runs onToggle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onToggle)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight takes all free width, which pushes the arrow to the row's end.
            Text(modifier = Modifier.weight(1f), text = map.name, color = AppTheme.colors.onSurface)
            // arrowRotation.value is read during composition, so each change of the angle
            // recomposes this icon.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(arrowRotation.value),
            )
        }
        if (expanded) {
            // The list is a new SnapshotStateList filled from map.zones on each composition of
            // this branch, so rows that reorder it change this copy and not map.zones.
            ZoneRowList(
                items = SnapshotStateList<Zone>().apply { addAll(map.zones) },
                title = robotId,
                selectedZoneId = map.id,
                stateMapper = stateMapper,
                isEnabled = isEnabled,
                isSelected = isSelected,
                onZonePowerModeChanged = onZonePowerModeChanged,
                onZoneSelectionChanged = onZoneSelectionChanged,
                onZoneReordered = onZoneReordered,
            )
        }
    }
}

/**
 * The rows of [zones], keyed by zone id. A row being dragged under [reorderState] sets [isDragging],
 * [dragStartTime] (ms) and [draggedIndex] (-1: none); each row's measured height goes to [itemHeight].
 * A row's settings move the zone within [zones] (the caller rebuilds the list from its own order
 * on the next recomposition).
 */
fun LazyListScope.zoneRows(
    zones: SnapshotStateList<Zone>,
    reorderState: ReorderableLazyListState,
    isDragging: MutableState<Boolean>,
    itemHeight: MutableState<Int>,
    dragStartTime: MutableState<Long>,
    robotId: String,
    mapId: String?,
    stateMapper: RobotStateMapper,
    isEnabled: Boolean,
    isSelected: Boolean,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    onZoneSelectionChanged: (String, String?, Zone) -> Unit,
    draggedIndex: MutableState<Int>,
) {
    // The zone id keys each item, so an item's remembered state and effects move with its zone
    // when the list is reordered. Compose requires the keys to be unique, and two zones with the
    // same id make the list fail.
    itemsIndexed(zones, key = { _, zone -> zone.zoneId }) { index, zone ->
        val dragging = reorderState.draggingItemIndex == index
        // The effect restarts only when this row's dragging flag flips. It also runs once when the
        // row first composes.
        LaunchedEffect(dragging) {
            if (dragging) {
                isDragging.value = true
                dragStartTime.value = System.currentTimeMillis()
                draggedIndex.value = index
            } else if (draggedIndex.value == index) {
                // Only the row that claimed the drag clears it. For example, row 2 starts dragging
                // and draggedIndex becomes 2. When row 5 later composes with dragging false, 2 ≠
                // 5, so it leaves the drag alone. When row 2's drag ends, 2 == 2, so isDragging
                // goes false and draggedIndex goes back to -1.
                isDragging.value = false
                draggedIndex.value = -1
            }
        }
        // Every row writes to the one shared itemHeight, so it holds the height of whichever row
        // was positioned last.
        Box(modifier = Modifier.onGloballyPositioned { itemHeight.value = it.size.height }) {
            ZoneItem(
                title = robotId,
                selectedZoneId = mapId,
                zone = zone,
                stateMapper = stateMapper,
                isEnabled = isEnabled,
                isSelected = isSelected,
                isDragging = dragging,
                position = index,
                zoneCount = zones.size,
                onMove = { to ->
                    if (to in zones.indices && to != index) {
                        // The guard checks the target before removing, and after removeAt the list
                        // is one shorter, so add(to) is always in range. For example, [A, B, C]
                        // moving index 0 to 2 becomes [B, C] and then [B, C, A].
                        zones.add(to, zones.removeAt(index))
                    }
                },
                onZonePowerModeChanged = onZonePowerModeChanged,
                onZoneSelectionChanged = onZoneSelectionChanged,
            )
        }
    }
}

/**
 * A zone's settings menu, open while [showSettings]: move the zone up or down (within
 * [zoneCount]) and pick its power mode (Smart only for one-app robots, [isSelected]). A busy robot
 * ([isEnabled]) takes no changes. The labels' keys are the actions' and modes' names
 * (placeholders).
 */
@Composable
fun ZoneSettings(
    isEnabled: Boolean,
    onMove: (Int) -> Unit,
    position: Int,
    zoneCount: Int,
    robotId: String,
    @Suppress("UNUSED_PARAMETER") mapId: String?,
    zone: Zone,
    isSelected: Boolean,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    @Suppress("UNUSED_PARAMETER") stateMapper: RobotStateMapper,
    showSettings: MutableState<Boolean>,
) {
    // The Box anchors the dropdown to the icon.
    Box {
        // The icon has no click handler of its own. The menu opens only when the caller sets
        // showSettings to true.
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        // Tapping outside the menu clears showSettings, and every item's onClick does the same
        // before it acts.
        DropdownMenu(
            expanded = showSettings.value,
            onDismissRequest = { showSettings.value = false },
        ) {
            // The first zone gets no MoveUp item and the last gets no MoveDown. With zoneCount 3,
            // position 0 shows only MoveDown and position 2 shows only MoveUp. With zoneCount 1,
            // neither item shows.
            if (position > 0) {
                // Each item is enabled only while isEnabled is false.
                DropdownMenuItem(
                    text = { Text(translate(TextKey.textKey("MoveUp"))) },
                    enabled = !isEnabled,
                    onClick = {
                        showSettings.value = false
                        onMove(position - 1)
                    },
                )
            }
            if (position < zoneCount - 1) {
                DropdownMenuItem(
                    text = { Text(translate(TextKey.textKey("MoveDown"))) },
                    enabled = !isEnabled,
                    onClick = {
                        showSettings.value = false
                        onMove(position + 1)
                    },
                )
            }
            // Smart appears between Quiet and Power only when isSelected is true.
            val modes = if (isSelected) {
                listOf(CleaningMode.Quiet, CleaningMode.Smart, CleaningMode.Power)
            } else {
                listOf(CleaningMode.Quiet, CleaningMode.Power)
            }
            for (mode in modes) {
                // The chosen mode goes out with robotId and the zone. This menu does not change
                // the zone itself.
                DropdownMenuItem(
                    text = { Text(translate(TextKey.textKey(mode.name))) },
                    enabled = !isEnabled,
                    onClick = {
                        showSettings.value = false
                        onZonePowerModeChanged(robotId, zone, mode)
                    },
                )
            }
        }
    }
}
