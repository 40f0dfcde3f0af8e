/*
 * Draws a single draggable zone row. The row's elevation animates with the drag flag, and its
 * layout is reported to a remembered LayoutTracker that writes into offsetState and valueState. An
 * item placement animation is applied only within 500 ms of the time held in lastMoveTime. The
 * content comes from rowOf, which gets the shared selection state through a StateUpdater and
 * valueCallback through a TimedCallback that also holds lastMoveTime.
 */
package app.lorlator

import app.dalvolia.RobotStateMapper
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import appliance.ZoneRvc
import callbacks.TimedCallback
import app.ui11.StreamUtils
import caldatia.rowOf
import reorder.Drag
import state.StateUpdater
import tracking.LayoutTracker
import widgets.dragToReorder
import java.time.LocalDateTime

class CleaningModeReorderableItem(
    private val reorderState: Drag,
    private val lazyItemScope: LazyItemScope,
    private val offsetState: MutableState<Any?>,
    private val valueState: MutableState<Any?>,
    private val lastMoveTime: MutableState<Long>,
    private val title: String,
    private val denominator: String,
    private val zone: ZoneRvc,
    private val stateMapper: RobotStateMapper,
    private val errorRetryEnabled: Boolean,
    private val gateEnabled: Boolean,
    private val zoneList: SnapshotStateList<ZoneRvc>,
    private val index: Int,
    private val indexedCallback: (Any?, Any?, Any?, Any?) -> Unit,
    private val valueCallback: (Any?, Any?, Any?, Any?) -> Unit,
    private val selectedValue: MutableState<Int>
) {
    @Composable
    operator fun invoke(reorderScope: BoxScope, selected: Boolean) {
        // Animates between 0 dp and 8 dp, so picking a row up raises its shadow smoothly and
        // dropping it lowers the shadow again.
        val elevation by animateDpAsState(if (selected) 8.dp else 0.dp)

        var modifier2: Modifier = Modifier

        // The tracker is created once per row and kept across recompositions, because remember has
        // no keys.
        val layoutTracker = remember { LayoutTracker(offsetState, valueState, 3) }

        // The shadow is added after fillMaxWidth, so it covers the full row width, and
        // dragToReorder ties the drag gesture to the shared reorder state.
        val layoutModifier = Modifier
            .onGloballyPositioned(layoutTracker)
            .fillMaxWidth()
            .shadow(elevation)
            .dragToReorder(reorderState)

        // Only animate the placement shortly after a move; otherwise clear the move time.
        if (lastMoveTime.value > 0L) {
            val now = LocalDateTime.now()
            val startMillis = StreamUtils.toEpochMillis(now)
            // Example: a move stamped at 10 000 ms with now at 10 300 ms gives 300, which
            // animates; at 10 600 ms it gives 600, and the stamp is cleared.
            val diff = startMillis - lastMoveTime.value
            if (diff < 500) {
                modifier2 = with(lazyItemScope) { Modifier.animateItem() }
            } else {
                // Resetting the stamp to 0 means later compositions take the else branch and do
                // not read the clock again until a new move is recorded.
                lastMoveTime.value = 0L
            }
        } else {
            lastMoveTime.value = 0L
        }

        Box(modifier = layoutModifier.then(modifier2)) {
            // indexOf compares with equals. A zone that is not in the list gives -1, which differs
            // from lastIndex unless the list is empty, so only the last row, or a row in an empty
            // list, has no divider.
            val showDivider = zoneList.indexOf(zone) != zoneList.lastIndex

            val value = selectedValue.value

            // Built once and not keyed, so it keeps the selectedValue instance it saw first.
            val onValueChange = remember { StateUpdater(7, selectedValue) }

            // Rebuilt only when valueCallback changes identity, so the wrapper always forwards to
            // the current callback.
            val onMove = remember(valueCallback) { TimedCallback(14, lastMoveTime, valueCallback) }

            rowOf(
                title = title,
                denominator = denominator,
                item = zone,
                settings = stateMapper,
                errorRetryEnabled = errorRetryEnabled,
                gateEnabled = gateEnabled,
                showDivider = showDivider,
                index = index,
                value = value,
                onValueChange = onValueChange,
                onOptionChanged = indexedCallback,
                onMove = onMove
            )
        }
    }
}
