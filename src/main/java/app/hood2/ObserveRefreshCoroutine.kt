/*
 * Pushes the sound setting chosen in the view model to the hood. It reads the hood's state from
 * one emission of the appliance stream and compares it with the soundOn flag in the view state. It
 * sends a control command only when the two differ. The outcome returns to the view model as a
 * state change or an error snackbar.
 */
package app.hood2

import app.api.Keys
import app.appliance17.ControlCommand
import app.brightness.HoodModel
import app.brightness.HoodProperty
import app.brightness.OnOffState
import app.support.Failure
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.support.Success
import app.support.ValueSupplier
import app.appliance.filter.DishSettingsSource
import kotlinx.coroutines.flow.take

class ObserveRefreshCoroutine(
    private val viewModel: ProvisioningViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.updateState(ApplianceObservationStarted)
        // take(1) ends collection after the first emission, so each call sends at most one command
        // and does not react to later changes of the hood.
        viewModel.provisioningRepository.observeAppliance(viewModel.applianceId, false)
            .take(1)
            .collect { value -> applySoundSetting(value) }
    }

    private suspend fun applySoundSetting(value: Any?) {
        when (value) {
            is Success<*> -> {
                val appliance: HoodModel? = (value as Success<HoodModel>).data
                if (appliance == null) {
                    viewModel.updateState(ApplianceRemoved)
                    return
                }
                // Nothing to send when the appliance already reports the requested sound state
                if ((appliance.soundState == OnOffState.ON) == viewModel.currentState.soundOn) {
                    return
                }
                val key = HoodProperty.SOUND_VOLUME.key
                // The command carries the enum ordinal, so reordering the OnOffState constants
                // would change the value sent for ON and OFF.
                val soundState = if (viewModel.currentState.soundOn) OnOffState.ON else OnOffState.OFF
                val outcome = viewModel.settingsRepository.runQuery(
                    viewModel.applianceId,
                    ControlCommand(key, soundState.ordinal)
                )
                when (outcome) {
                    is ProbeResultSuccess -> {
                        viewModel.updateState(SoundChangeApplied)
                    }

                    is FailureOutcome -> {
                        viewModel.setErrorMessage(
                            viewModel.resourceProvider.getString2(Keys.keyOf("Snackbar_CantApplyTryAgain_Err"))
                        )
                        viewModel.updateState(SoundChangeFailed)
                    }
                }
            }

            is Failure<*> -> {
                // A failed read sends nothing and shows the error, but unlike a failed command it
                // does not post SoundChangeFailed.
                viewModel.setErrorMessage(
                    viewModel.resourceProvider.getString2(Keys.keyOf("Snackbar_CantApplyTryAgain_Err"))
                )
            }
        }
    }
}
