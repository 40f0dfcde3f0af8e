/*
 * Mirrors each appliance reading into the screen state for streamTone. A reading with data turns
 * the tone toggle on exactly when the tone is CLICK. A reading without data sets the error flag,
 * and a failed reading shows its message in an error snackbar.
 */
package settings.sound

import app.coldstorage.FridgeAppliance as ApplianceData
import app.coldstorage.FeedbackSound as SoundTone
import app.support.Failure
import app.support.Success
import app.support.ValueSupplier
import kotlinx.coroutines.flow.FlowCollector

class ToneToggleCollector(
    private val viewModel: SoundSettingsViewModel
) : FlowCollector<ValueSupplier<ApplianceData>> {

    override suspend fun emit(value: ValueSupplier<ApplianceData>) {
        when (value) {
            is Success -> {
                // Loading is cleared on any Success, even one that carries no data.
                viewModel.updateState { it.copy(isLoading = false) }
                val data = value.data
                if (data == null) {
                    viewModel.updateState { it.copy(hasError = true) }
                } else {
                    viewModel.updateState { it.copy(isToneEnabled = data.soundTone == SoundTone.CLICK) }
                }
            }
            is Failure -> {
                viewModel.reportSaveFailure(value.error.message)
            }
        }
    }

}
