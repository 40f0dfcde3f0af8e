package settings.sound

import app.support.Success
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import settings.sound.createApplianceFlow

/**
 * Subscribes to the tone setting of the appliance and mirrors it into the UI state.
 */
suspend fun SoundSettingsViewModel.streamTone() {
    updateState { it.copy(isLoading = true) }
    // Each call opens a new subscription; the tone is read the same way in saveTone.
    toneReader.createApplianceFlow(address = applianceId, includeP2PErrors = false)
        .catch { reportSaveFailure() }
        .collect(ToneToggleCollector(viewModel = this))
}

/**
 * Writes the tone chosen in the UI state to the appliance once its current value is known.
 */
suspend fun SoundSettingsViewModel.saveTone() {
    updateState { it.copy(isLoading = true) }
    // Loading stays on until the collector clears it: after a write, a failure, or a reading that
    // already has the tone.
    toneReader.createApplianceFlow(address = applianceId, includeP2PErrors = false)
        .filter { it !is Success<*> || it.data != null }
        .take(1)
        .collect(ToneSaveCollector(viewModel = this))
}
