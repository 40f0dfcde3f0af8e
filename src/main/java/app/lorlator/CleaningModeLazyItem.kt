/*
 * Draws one row of a reorderable lazy list of zones. invoke looks up the zone at position i in
 * mList, registers it with the drag state under the zone's key, and passes the shared drag,
 * layout, timing and selection state to a CleaningModeReorderableItem built for that row. Every
 * row built from the same instance shares these state holders and callbacks, so a change made
 * through one row is seen by the others.
 */
package app.lorlator

import app.dalvolia.RobotStateMapper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import appliance.ZoneRvc
import reorder.Drag
import widgets.ReorderableItem

class CleaningModeLazyItem(
    private val mList: ArrayList<ZoneRvc>,
    private val mDrag: Drag,
    private val mOffset: MutableState<Any?>,
    private val mValue: MutableState<Any?>,
    private val mLastMoveTime: MutableState<Long>,
    private val mTitle: String,
    private val mDenominator: String,
    private val mSettings: RobotStateMapper,
    private val mErrorRetryEnabled: Boolean,
    private val mGateEnabled: Boolean,
    private val mZoneList: SnapshotStateList<ZoneRvc>,
    private val mIndexedCallback: (Any?, Any?, Any?, Any?) -> Unit,
    private val mValueCallback: (Any?, Any?, Any?, Any?) -> Unit,
    private val mSelectedValue: MutableState<Int>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        // mList must have at least i + 1 entries for every index the lazy list asks for, or this
        // lookup throws.
        val item = mList[i]
        // The drag state tracks the row by this key rather than by position, so the key must stay
        // the same for a zone while rows move.
        val key = item.key
        val drag = mDrag
        val offset = mOffset
        val value = mValue
        val lastMoveTime = mLastMoveTime
        val title = mTitle
        val errorRetryEnabled = mErrorRetryEnabled
        val denominator = mDenominator
        val settings = mSettings
        val gateEnabled = mGateEnabled
        val zoneList = mZoneList
        val index = i
        val indexedCallback = mIndexedCallback
        val valueCallback = mValueCallback

        // The flag passed to the content is forwarded to the row, which uses it to raise the row's
        // shadow; i goes on as the row's index, separate from where the zone sits in zoneList.
        lazyItemScope.ReorderableItem(drag, key, null, null, false) { selected ->
            CleaningModeReorderableItem(
                drag, lazyItemScope, offset, value, lastMoveTime, title, denominator, item, settings, errorRetryEnabled,
                gateEnabled, zoneList, index, indexedCallback, valueCallback, mSelectedValue
            )(this, selected)
        }
    }
}
