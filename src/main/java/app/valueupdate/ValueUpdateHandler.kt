/*
 * Callback that takes an int and a new text value and turns them into a state update on a
 * TimerViewModel. The kind fixed at construction picks which branch runs on every call. Each
 * branch reads the current ApplianceStateChange first and skips the update when its required field
 * is null.
 */
package app.valueupdate

import app.fan.TextUpdater
import app.fan.control.FanStateReducer
import app.timer3.ApplianceStateChange
import app.timer3.TimerViewModel
import app.ui11.ListSectionUtils

class ValueUpdateHandler(
    val target: TimerViewModel,
    val kind: Int
) : Function2<Int, String, Unit> {

    // Kind 0 rebuilds the item list for the changed value, any other kind only passes the new text on.
    override fun invoke(firstValue: Int, newValue: String) {
        when (kind) {
            0 -> {
                // If the state is not an ApplianceStateChange, this cast throws. A null device
                // model means no update is sent.
                val currentModel = (target.getState() as ApplianceStateChange).deviceModel
                if (currentModel != null) {
                    val updatedPrograms = ListSectionUtils.pickItems(currentModel, firstValue, false)
                    // When pickItems returns null for this value, the whole update is skipped.
                    if (updatedPrograms != null) {
                        target.updateState(
                            FanStateReducer(
                                firstValue,
                                1,
                                newValue,
                                updatedPrograms
                            )
                        )
                    }
                }
            }
            else -> {
                // The timer is only checked for null. The update passes on the int, the new text
                // and a fixed 2.
                val currentTimer = (target.getState() as ApplianceStateChange).timer
                if (currentTimer != null) {
                    target.updateState(TextUpdater(firstValue, newValue, 2))
                }
            }
        }
    }

}
