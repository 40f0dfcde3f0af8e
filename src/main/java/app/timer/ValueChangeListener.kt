/*
 * Applies a picker change to a SessionViewModel. For kind 0 it derives an item list from the hood
 * fan timer range and pushes a ListUpdater; any other kind pushes a TextUpdater with the index,
 * value and 0.
 */
package app.timer

import app.fan.HoodFanTimerViewState
import app.fan.ListUpdater
import app.fan.SessionViewModel
import app.fan.TextUpdater
import app.ui11.ListSectionUtils

class ValueChangeListener(
    private val owner: SessionViewModel,
    private val kind: Int
) : Function2<Int, String, Unit> {
    override fun invoke(intValue: Int, newValue: String) {
        if (kind == 0) {
            // The cast throws if the state is not a HoodFanTimerViewState; a null range or item
            // list ends the call without an update.
            val tr = (owner.getState() as HoodFanTimerViewState).timerRange
            if (tr != null) {
                val hourList = ListSectionUtils.pickItems(tr, intValue, false)
                if (hourList != null) {
                    // With exactly one item, the minute selection resets to index 0 and that item;
                    // otherwise the current minute index and value are kept.
                    val minuteIndex = if (hourList.size == 1) 0 else (owner.getState() as HoodFanTimerViewState).selectedMinuteIndex
                    val accountName2 = if (hourList.size == 1) hourList.first() else (owner.getState() as HoodFanTimerViewState).selectedMinuteValue
                    owner.updateState(ListUpdater(owner, intValue, minuteIndex, hourList, newValue, accountName2))
                }
            }
        } else {
            owner.updateState(TextUpdater(intValue, newValue, 0))
        }
    }
}
