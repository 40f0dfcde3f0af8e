/*
 * Drives a power-level picker screen for one appliance cavity: it loads the appliance, shows a
 * tooltip until the user dismisses it, tracks the chosen level and sends that level as a
 * microwave-power command on save. All screen data lives in one Compose state value, and each step
 * replaces it with a copy of the latest value, changing only its own fields. The appliance id and
 * cavity come from saved navigation arguments, and without an id nothing is loaded or saved. Load
 * and save failures end in a cancelable dialog that also clears the progress flag.
 */
package app.power

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.appliance17.ControlCommand
import app.checkout.models.ApplianceLookup
import app.connectivity2.CacheManager
import app.connectivity2.getCached
import app.connectivity2.ResourceStrings
import app.connectivity2.StorageMode
import app.fan.control.FanEventHandler
import app.support.ProbeResultSuccess
import appliance.oven.CavityPosition
import appliance.oven.ProgramField
import app.ui10.CacheHelper.putCached
import extensions.sendCommands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import settings.ApplianceSettingsService

class PowerLevelPickerViewModel(
    savedState: SavedStateHandle,
) : PowerLevelViewModel(), KoinComponent {

    /**
     * The screen starts empty, with no selection, a disabled button and no tooltip, until later
     * updates fill it in.
     */
    private val uiState = mutableStateOf(
        PowerLevelPickerViewState(
            selectedValue = "",
            selectedValueIndex = 0,
            availableValuesFormatted = emptyList(),
            availableValues = emptyList(),
            isTooltipNeeded = false,
            tooltipText = "",
            isButtonEnabled = false,
            progress = false,
            selectedProgram = null,
        )
    )
    override fun getState(): PowerLevelPickerViewState =
        uiState.value

    private val preferences: CacheManager = get()
    /**
     * This is nullable: when the argument is missing, init skips the appliance load and
     * onSaveClicked does nothing.
     */
    private val applianceId = savedState.get<String>("applianceId")
    private val cavity = CavityPosition.fromName(savedState.get<String>("cavityId"))
    private val resourceStrings: ResourceStrings = get()
    private val applianceRepository: ApplianceLookup = get()
    private val applianceSettings: ApplianceSettingsService = get()

    /**
     * The button state compares against this baseline index, which stays 0 within this class.
     */
    private var selectedLevelIndex = 0

    init {
        viewModelScope.launch {
            if (applianceId != null) {
                // Progress is shown while the appliance flow is collected, and a flow error goes
                // to showDialog, which clears it again.
                uiState.value = state.copy(progress = true)
                applianceRepository.getAppliance(applianceId)
                    .catch { showDialog(it.message) }
                    .collect(FanEventHandler(2, this@PowerLevelPickerViewModel))
            }
        }

        viewModelScope.launch {
            // The flag is applied to the state as it is once the read has finished
            val currentState = state
            // A stored value that is missing (null) counts as true, so the tooltip keeps appearing
            // until it has been dismissed once.
            val shouldShowPowerLevelTooltip = withContext(Dispatchers.IO) {
                preferences.getCached(
                    StorageMode.Persistent,
                    "shouldShowPowerLevelTooltip",
                    Boolean::class,
                    false
                )?.value ?: true
            }
            // Copying the current state keeps any change made meanwhile, such as
            // progress set by the appliance load.
            uiState.value = state.copy(isTooltipNeeded = shouldShowPowerLevelTooltip)
        }
    }

    override fun onTooltipDismiss(): Job = viewModelScope.launch {
        // The tooltip is hidden first so the UI reacts at once, and false is then persisted so
        // later visits skip the tooltip.
        uiState.value = state.copy(isTooltipNeeded = false)
        withContext(Dispatchers.IO) {
            preferences.putCached(
                StorageMode.Persistent,
                "shouldShowPowerLevelTooltip",
                false,
                Boolean::class,
            )
        }
    }

    override fun setSelectedPowerLevel(position: Int) {
        // With the baseline at 0, position 2 enables the button and position 0 disables it.
        uiState.value = state.copy(
            selectedValueIndex = position,
            isButtonEnabled = selectedLevelIndex != position
        )
    }

    override fun onSaveClicked(): Job = viewModelScope.launch {
        if (applianceId != null) {
            uiState.value = state.copy(progress = true)

            // An index outside availableValues, such as 0 on an empty list, falls back to level 0.
            val level = state.availableValues.getOrNull(state.selectedValueIndex) ?: 0

            // There is a single command: the microwave power field keyed for this cavity, carrying
            // the raw level.
            val commands = arrayOf(
                ControlCommand(
                    ProgramField.TARGET_MICROWAVE_POWER.formatForCavity(cavity),
                    level
                )
            )

            val result = applianceSettings.client.sendCommands(
                applianceId,
                commands,
                cavity = cavity,
            )

            // Progress is cleared before the result is checked, so neither outcome leaves the
            // screen flagged as busy.
            uiState.value = state.copy(progress = false)

            when (result) {
                is ProbeResultSuccess -> {
                    // On success, needsProcessing is set on the navigation state; any other result
                    // shows the localized save-failed message instead.
                    navigationState.value = navigation.copy(
                        needsProcessing = true
                    )
                }

                else -> showDialog(
                    resourceStrings.getString2(Keys.keyOf("snackbar_save_failed"))
                )
            }
        }
    }

    companion object {
        /** The load-error path of [viewModel]: the error's [message] shows in a dialog (see showDialog). */
        @JvmStatic
        fun handleError(viewModel: PowerLevelPickerViewModel, message: String?) {
            viewModel.showDialog(message)
        }
    }

    private fun showDialog(message: String?) {
        // A null message becomes an empty string, and the action is labelled with the localized OK
        // text. Progress is reset as well, so an error does not leave the screen marked busy.
        dialogState.value = dialog.copy(
            visible = true,
            cancelable = true,
            message = message ?: "",
            actionLabel = resourceStrings.getString2(Keys.keyOf("Ok_Button")),
        )
        uiState.value =
            state.copy(
                progress = false,
            )
    }
}
