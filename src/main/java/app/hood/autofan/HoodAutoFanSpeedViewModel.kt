/*
 * Drives the screen for choosing a hood's automatic fan speed. On creation it shows progress and
 * collects the appliance's data flow, passing each item through dispatch into reduce. reduce keeps
 * the latest appliance data, hides progress and refreshes the speed description, while a speed
 * pick changes only the selected value. Saving goes through saveAutoFanSpeed. A failure in the
 * flow or in a save ends in showError, which raises an error snackbar and hides progress.
 */
package app.hood.autofan

import androidx.lifecycle.viewModelScope
import app.appliance25.ApplianceFlowFactory
import app.appliance25.CommandRunner
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import appliance.ApplianceData
import appliance.AutoFanSpeed
import app.hood.autofan.AutoFanSpeedViewModelBase as StatefulViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import app.analytics.AnalyticsTracker
import app.hob.SettingsRepository
import app.snackbar.SnackbarType
import localization.get

class HoodAutoFanSpeedViewModel(
    analyticsTracker: AnalyticsTracker,
    internal val applianceId: String
) : StatefulViewModel<HoodAutoFanSpeedAction, HoodAutoFanSpeedViewState, UiEvent>(
    HoodAutoFanSpeedViewState(), analyticsTracker
), KoinComponent {
    /**
     * Assigned by reduce from each appliance item; as lateinit it holds no value until the first
     * item arrives.
     */
    private lateinit var appliance: ApplianceData
    private val resourceProvider: LabelResolver
    private val fanSpeedRepository: ApplianceFlowFactory
    internal val setAutoFanSpeedUseCase: CommandRunner

    init {
        resourceProvider = get()
        fanSpeedRepository = get()
        setAutoFanSpeedUseCase = get()

        // Catching errors turns a failing flow into the error snackbar instead of a crash in the
        // scope, and collection stops after that.
        viewModelScope.launch {
            emitEvent(UiEvent.ShowProgress(show = true))
            fanSpeedRepository.createApplianceFlow(applianceId, false)
                .catch { showError() }
                .collect(::dispatch)
        }
    }

    /**
     * A picked speed becomes the selected one; an appliance state is kept, hides the progress and
     * describes the selected speed; anything else leaves the state as it is.
     */
    override fun reduce(state: HoodAutoFanSpeedViewState, action: Any?): HoodAutoFanSpeedViewState = when (action) {
        is AutoFanSpeedSelection -> state.copy(selectedAutoFanSpeed = action.speed)
        is ApplianceData -> {
            appliance = action
            emitEvent(UiEvent.ShowProgress(show = false))
            // The description uses the state's current selection, so a later pick alone leaves it
            // unchanged until the next appliance item arrives.
            state.copy(selectedAutoFanSpeedDescription = describeAutoFanSpeed(action, state.selectedAutoFanSpeed))
        }
        else -> state
    }

    /** The Save button: saves the selected automatic fan speed to the hob (progress shown meanwhile). */
    fun saveSelectedAutoFanSpeed(): Job = viewModelScope.launch { saveAutoFanSpeed() }

    /**
     * A null or empty message falls back to the localized save-failed text, and progress is hidden
     * in either case.
     */
    internal fun showError(message: String? = null) {
        updateSideEffects {
            it.copy(
                isSnackBarShown = true,
                snackBarTypeShown = SnackbarType.ERROR,
                snackBarMessage = message.takeIf { !it.isNullOrEmpty() } ?: resourceProvider[ResourceStrings.key("snackbar_save_failed")]
            )
        }
        emitEvent(UiEvent.ShowProgress(show = false))
    }

    /**
     * Resolves a SettingsRepository from Koin, built from this appliance data and speed, and
     * returns its label.
     */
    private fun describeAutoFanSpeed(applianceData: ApplianceData, autoFanSpeed: AutoFanSpeed): String {
        val settingsRepository = get<SettingsRepository>(
            parameters = { parametersOf(applianceData, autoFanSpeed) })
        return settingsRepository.label
    }
}
