/*
 * Provides the body of an animated visibility block: a full-width column whose height wraps a
 * ZoneList. The list is filled from the zones of the given ZoneRvcList, with the device type taken
 * from that list. The device id, state mapper, expand and enable flags and the three callbacks are
 * passed through unchanged.
 */
package app.lorlator

import app.dalvolia.RobotStateMapper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import appliance.ZoneRvc
import appliance.ZoneRvcList
import caldatia.ZoneList

class LorlaTorAnimatedContent(
    private val zoneList: ZoneRvcList,
    private val deviceId: String,
    private val stateMapper: RobotStateMapper,
    private val expanded: Boolean,
    private val enabled: Boolean,
    private val onItemSelected: (Any?, Any?, Any?, Any?) -> Unit,
    private val onOptionChanged: (Any?, Any?, Any?, Any?) -> Unit,
    private val onRangeChanged: (Any?, Any?, Any?, Any?) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // A new list is built and filled on every composition, so it always mirrors
            // zoneList.items at that moment and nothing from a previous composition carries over.
            val zones = SnapshotStateList<ZoneRvc>()
            zones.addAll(zoneList.items)
            ZoneList(
                list = zones,
                deviceId = deviceId,
                deviceType = zoneList.deviceType,
                streaming = stateMapper,
                expanded = expanded,
                enabled = enabled,
                onItemSelected = onItemSelected,
                onOptionChanged = onOptionChanged,
                onRangeChanged = onRangeChanged
            )
        }
    }
}
