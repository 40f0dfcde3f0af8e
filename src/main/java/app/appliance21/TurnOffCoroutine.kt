/*
 * Turns off one oven cavity through the alarm store and reports a failed outcome as a snackbar
 * message.
 */
package app.appliance21

import appliance.oven.CavityPosition
import app.strings.stringKey as options
import app.support.FailureOutcome

class TurnOffCoroutine(
    private val viewModel: OvenViewModel,
    private val cavityPosition: CavityPosition
) {
    suspend operator fun invoke() {
        try {
            val result = viewModel.alarmStore.turnOff(viewModel.applianceId, cavityPosition)
            if (result is FailureOutcome) {
                viewModel.messageViewModel?.sendMessage(viewModel.labelResolver.resolve(options("Snackbar_TurnOff_Failed")))
            }
        } finally {
            viewModel.editFlag.value = false
        }
    }
}
