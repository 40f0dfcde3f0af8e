package caldatia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dalvolia.RobotStateMapper
import app.lorlator.CleaningModeLazyItem
import app.lorlator.LorlaTorSection
import appliance.ZoneRvc
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * One zone's row of the robot's zone list: the zone's name and the mode icon with its menu
 * ([LorlaTorSection]: the row [index] is picked through [onValueChange], [value] is the picked row;
 * a mode picked goes to [onOptionChanged] with [title] and [denominator]), and a divider below when
 * [showDivider]. [gateEnabled] enables the icon; [errorRetryEnabled] is whether the robot offers
 * the regular mode. The row is moved by the list's drag ([onMove] is the list's own move callback,
 * which the list's reorder state calls, not the row).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun rowOf(
    title: String,
    denominator: String,
    item: ZoneRvc,
    settings: RobotStateMapper,
    errorRetryEnabled: Boolean,
    gateEnabled: Boolean,
    showDivider: Boolean,
    index: Int,
    value: Int,
    onValueChange: (Any?) -> Unit,
    onOptionChanged: (Any?, Any?, Any?, Any?) -> Unit,
    onMove: (Any?, Any?, Any?, Any?) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(item.name, Modifier.weight(1f))
            LorlaTorSection(
                gateEnabled, onValueChange, index, value, title, denominator, item, errorRetryEnabled,
                onOptionChanged, settings, expanded,
            )()
        }
        if (showDivider) HorizontalDivider()
    }
}

/**
 * The robot's zones as a list that a long press reorders ([list] is reordered in place, and the
 * move goes to [onRangeChanged] as the robot [deviceId] of [deviceType], from and to); each row is a
 * [CleaningModeLazyItem]. [onItemSelected] gets the zone's picked state, [onOptionChanged] a mode
 * picked for a zone. [expanded] says whether the robot offers the regular mode, [enabled] whether
 * the rows take input.
 */
@Composable
fun ZoneList(
    list: SnapshotStateList<ZoneRvc>,
    deviceId: String,
    deviceType: Any?,
    streaming: RobotStateMapper,
    expanded: Boolean,
    enabled: Boolean,
    onItemSelected: (Any?, Any?, Any?, Any?) -> Unit,
    onOptionChanged: (Any?, Any?, Any?, Any?) -> Unit,
    onRangeChanged: (Any?, Any?, Any?, Any?) -> Unit,
) {
    val state = rememberReorderableLazyListState(onMove = { from, to ->
        list.add(to.index, list.removeAt(from.index))
        onRangeChanged(deviceId, deviceType, from.index, to.index)
    })
    val offset = remember { mutableStateOf<Any?>(null) }
    val size = remember { mutableStateOf<Any?>(null) }
    val lastMoveTime = remember { mutableLongStateOf(0L) }
    val selected = remember { mutableIntStateOf(-1) }
    val zones = ArrayList(list)
    LazyColumn(state = state.listState, modifier = Modifier.fillMaxWidth().reorderable(state)) {
        items(zones.size, key = { zones[it].zoneId }) { index ->
            CleaningModeLazyItem(
                zones, state, offset, size, lastMoveTime, deviceId, deviceType?.toString().orEmpty(), streaming,
                expanded, enabled, list, onOptionChanged, onItemSelected, selected,
            )(this, index)
        }
    }
}
