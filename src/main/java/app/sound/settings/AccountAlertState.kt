package app.sound.settings

import app.coldstorage.FeedbackSound
import app.coldstorage.FridgeAppliance
import app.fridge.control.CommandError
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors of the sound settings view model's flows, one per [kind]:
 * - 0: each fridge the appliance flow gives rebuilds the screen state from it;
 * - 1: a failed setting update ([CommandError]) puts back the key sound the appliance had.
 */
class AccountAlertState(
    private val viewModel: SoundSettingsViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value is FridgeAppliance) {
                viewModel.state.value = viewModel.buildState(value)
            }
            else -> if (value is CommandError) {
                val previous = when (val old = value.oldDataState) {
                    is Boolean -> old
                    is FeedbackSound -> old == FeedbackSound.CLICK || old == FeedbackSound.BEEP
                    else -> null
                }
                if (previous != null) {
                    viewModel.state.value = viewModel.uiState().copy(isKeySoundOn = previous)
                }
            }
        }
    }
}
