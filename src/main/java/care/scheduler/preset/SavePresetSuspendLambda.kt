/*
 * Saves a preset, then records it as saved in the view state and navigates away. The preset is
 * saved switched off when the current location is the default one. On failure, reducer variant 5
 * clears isSaving, the error is logged at Error severity, an error snackbar is shown, and the
 * method returns before any navigation. On success, a cheapest-energy preset also has its location
 * saved. Variant 6 then copies the state's preset into savedPreset, and navigation goes either
 * back to settings or to the shortcut-saved event.
 */
package care.scheduler.preset

import app.navigation13.SchedulerAction
import app.navigation5.SettingsNavigation
import app.navigation5.ShortcutSavedEvent
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.PresetStartMode
import care.scheduler.preset.state.PresetDetailViewState
import logging.Severity
import localization.localizedString
import app.flow12.PelrovoError
import result.Either2
import app.snackbar.SnackbarMessage
import viewmodel.SnackbarNavigation
import app.snackbar.SnackbarType
import care.scheduler.preset.execute

suspend fun CareSchedulerPresetDetailViewModel.savePreset(
    preset: CareSchedulerSettingsPreset,
    origin: SchedulerAction
) {
    var preSet = preset
    // This snapshot is taken before saving and is only used for the default-location check.
    val currentState = uiState.value as PresetDetailViewState

    // The copy keeps the caller's preset unchanged; only the saved value has presetOn forced off.
    if (isDefaultLocation(currentState.location)) {
        preSet = preset.copy(
            presetOn = false
        )
    }
    val resp = savePresetUseCase.execute(preSet)
    when (resp) {
        is Either2.Failure<*> -> {
            val err = resp.error as PelrovoError
            updateState(ViewStateReducer(5))
            val log = logger
            val message = err.message ?: ""
            val throwable = err.throwable
                ?: IllegalStateException("CareSchedulerPresetDetailViewModel: failed to save view state")
            val tag = log.tag
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, tag, message, throwable)
            }
            showSnackbar(SnackbarMessage(strings.localizedString("Error_SomethingWentWrong_Title"), SnackbarType.ERROR))
            return
        }
        is Either2.Success<*> -> when (preSet.type) {
            // Only the cheapest-energy mode needs its location stored along with the preset.
            PresetStartMode.START_WHEN_ENERGY_IS_CHEAPEST -> saveLocation(this, preSet)
            else -> {}
        }
    }
    updateState(ViewStateReducer(6))
    // uiState is read again here, after variant 6, so it reflects the updated state. Settings is
    // the target only for saves started from the scheduler settings view whose preset is off or
    // absent and whose state asks to return to settings.
    if (origin == SchedulerAction.SCHEDULER_VIEW_SETTINGS && (uiState.value as PresetDetailViewState).preset?.presetOn != true && (uiState.value as PresetDetailViewState).returnToSettings) {
        handleNavigation(
            SnackbarNavigation(
                navigation = SettingsNavigation
            ),
            navigationEvents
        )
        // Returning here stops the shortcut-saved navigation from also firing.
        return
    }
    handleNavigation(
        SnackbarNavigation(
            navigation = ShortcutSavedEvent
        ),
        navigationEvents
    )
}
