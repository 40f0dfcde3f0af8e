/*
 * Handles the single appliance reading taken by saveTone. It compares the appliance's current tone
 * with the toggle in the view model's state and, when they differ, sends one control command that
 * sets the sound tone key to NONE or CLICK. Every path ends with loading cleared, and failures
 * also raise an error snackbar through the view model.
 */
package settings.sound

import app.appliance17.ControlCommand
import app.coldstorage.FridgeAppliance as ApplianceData
import app.model.SettingKey
import app.coldstorage.FeedbackSound as SoundTone
import app.support.CommandFailed
import app.support.CommandSucceeded
import app.support.Failure
import app.support.Success
import app.support.ValueSupplier
import kotlinx.coroutines.flow.FlowCollector
import settings.sound.currentState
import settings.sound.write

class ToneSaveCollector(
    private val viewModel: SoundSettingsViewModel
) : FlowCollector<ValueSupplier<ApplianceData>> {

    override suspend fun emit(value: ValueSupplier<ApplianceData>) {
        when (value) {
            is Success -> {
                // The !! relies on saveTone dropping Success readings whose data is null before
                // they reach this collector.
                val currentTone = value.data!!.soundTone
                // Nothing to write when the appliance already has the tone the UI state asks for.
                if ((currentTone == SoundTone.CLICK) == viewModel.currentState.isToneEnabled) {
                    viewModel.updateState { it.copy(isLoading = false) }
                    return
                }
                // Example: toggle on with the appliance at NONE writes CLICK; toggle off with the
                // appliance at CLICK writes NONE. Any tone other than CLICK counts as off.
                val newTone = if (!viewModel.currentState.isToneEnabled) SoundTone.NONE else SoundTone.CLICK
                // saveTone takes the first reading only, so one save makes at most one write.
                val result = viewModel.toneWriter.write(
                    viewModel.applianceId,
                    ControlCommand(SettingKey.KEY_SOUND_TONE.key, newTone.name),
                )
                when (result) {
                    is CommandSucceeded -> viewModel.updateState { it.copy(isLoading = false) }
                    is CommandFailed -> {
                        // hasError is set only when the command fails, not when the reading itself
                        // fails.
                        viewModel.updateState { it.copy(isLoading = false, hasError = true) }
                        viewModel.reportSaveFailure()
                    }
                }
            }
            is Failure -> {
                // The error's message goes to the snackbar; a null or empty one falls back to the
                // generic save-failed text.
                viewModel.reportSaveFailure(value.error.message)
            }
        }
    }

}
