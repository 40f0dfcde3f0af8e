/*
 * Resets one tank to its standard dose. It reads the tank side and label parameters from the
 * current state and records an analytics event for the dosage. It then runs the standard-dose use
 * case while isLoading is set and reports the outcome in a snackbar.
 */
package app.pelrovo.ui2

import app.analytics4.PelrovoSettingsEventBuilder
import app.flow12.Failure
import app.flow12.Success
import app.connectivity2.OvenProgramList
import app.settings.pelrovo.PelrovoCommand
import app.snackbar.SnackbarDismiss
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

internal class PelrovoDefaultSetter(private val viewModel: PelrovoViewModel) {
    suspend operator fun invoke() {
        viewModel.run {
            val currentState = uiState.value as PelrovoTankSettingsState
            // With no tank side, or no label parameters for it, the method returns before tracking
            // anything or showing loading.
            val tankType = currentState.tankType ?: return
            val labelParam = findLabelParams(tankType) ?: return

            // Cast assumes stateFlow's value is an PelrovoSettingsEventBuilder; otherwise this
            // throws.
            val eventBuilder = (stateFlow.value as PelrovoSettingsEventBuilder<*>)
            val dosage = labelParam.dosage


            with (eventBuilder) {
                val command = buildPelrovoSettingsEvent(PelrovoCommand(dosage.toInt(), tankType))
                // The event is tracked before the use case runs, so it is recorded even when the
                // update later fails.
                featureToggles.track(command)
            }

            updateState { copy(isLoading = true) }
            val setStandardDoseUseCase = changeTankStandardDoseUseCase.executor(dispatchers, null, OvenProgramList.Care)
            when (setStandardDoseUseCase.action(labelParam)) {
                is Failure -> {
                    showSnackbar(SnackbarMessage(SharedResources.string.Error_SomethingWentWrong_Title.getString(), SnackbarType.ERROR))
                    updateState { copy(isLoading = false) }
                }
                is Success -> {
                    val text = stringResolver.estimator.strings.getString(SharedResources.string.Snackbar_SettingUpdated, SharedResources.string.Pelrovo_Default.getString())
                    showSnackbar(SnackbarMessage(text, SnackbarType.CHECK))
                    // Only the success path also emits SnackbarDismiss to effects, and both
                    // branches clear isLoading.
                    emitEvent(SnackbarDismiss(), effects)
                    updateState { copy(isLoading = false) }
                }
            }
        }
    }
}
