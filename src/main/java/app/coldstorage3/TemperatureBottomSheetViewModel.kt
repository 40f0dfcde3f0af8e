/*
 * Drives a fridge temperature bottom sheet. It mirrors the appliance stream from the store's
 * cold-storage repository into a Compose view state, lets the user step a chosen setpoint, and
 * writes that setpoint or a convertible-freezer mode back through the store view model. Each
 * appliance emission goes through stateListener. It stores the appliance, rebuilds the state and
 * the cached chill and freezer ranges in buildViewState, then recomputes temperatures in
 * updateTitle and the enabled flag in updateEnabledState, in that order. uiState is the one shared
 * state; the handlers replace it with a copy of its current value, so later steps read what
 * earlier ones wrote.
 */
package app.coldstorage3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.api.strKey
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.coldstorage.CavityMode
import app.coldstorage.CavityType
import app.coldstorage.FridgeAppliance
import app.coldstorage.TemperatureLimits
import app.coldstorage.TemperatureSettings
import app.connectivity2.LabelResolver
import app.filter.Temperature
import app.filter.TemperatureText
import app.tuple.Preferences
import app.ui10.MelroZaUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.getKoin
import app.coldstorage3.repository
import app.coldstorage3.setCavityTemperature
import app.coldstorage3.setConvertibleMode

class TemperatureBottomSheetViewModel(
    private val storeViewModel: ActionViewModel,
) : CoolerController() {
    @JvmField internal var appliance: FridgeAppliance = MelroZaUtil.createDefaultState()
    @JvmField internal val settingsRepository: LabelResolver = getKoin().get()
    @JvmField internal val preferences: Preferences = getKoin().get()

    /**
     * Cached chill and freezer temperature settings hold all-zero placeholders until
     * buildViewState receives an appliance, so hasTemperatureChanged and updateTitle work from
     * zero setpoints before the first emission.
     */
    private var recommendedRange: TemperatureSettings = TemperatureSettings(Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), 0)
    private var freezerRange: TemperatureSettings = TemperatureSettings(Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), 0)

    /**
     * buildViewState(null) builds the state without reading uiState, which is required here
     * because uiState is not yet assigned while its own initializer runs.
     */
    @JvmField internal val uiState: MutableState<TemperatureBottomSheetViewState> = mutableStateOf(buildViewState(null))

    init {
        viewModelScope.launch {
            // progress is raised before collecting; the first appliance emission clears it again
            // in buildViewState unless userSelectedTemperatureChanged is set.
            uiState.value = getUiState().copy(progress = true)
            storeViewModel.repository.coldStorage.applianceFlow.collect { stateListener(it) }
        }

        viewModelScope.launch {
            storeViewModel.repository.coldStorage.eventFlow.collect { showInfoBanner() }
        }
        // Runs once at construction with the placeholder ranges; the initial cavity is
        // ChillCavity, so this fills the fridge label and limits from zeroed settings.
        updateTitle(false)
    }

    var userSelectedTemperatureChanged: Boolean = false

    override fun saveTemperature(): Job = viewModelScope.launch {
        // The cavity and temperature are read when the coroutine body runs, not when
        // saveTemperature is called.
        storeViewModel.setCavityTemperature(getUiState().cavityType, getUiState().userSelectedTemperature)
    }

    override fun saveConvertibleMode(): Job = viewModelScope.launch {
        storeViewModel.setConvertibleMode(getUiState().convertibleState)
    }

    override fun setEnabled(enabled: Boolean) {
        uiState.value = getUiState().copy(isVisible = enabled)
    }

    override fun setCavity(cavityType: CavityType) {
        // cavityType is written first so that buildViewState, which copies the current state,
        // keeps it, and updateTitle takes the new cavity's branch; passing true resets the
        // selection to that cavity's setpoint (for the freezer, unless
        // userSelectedTemperatureChanged).
        uiState.value = getUiState().copy(cavityType = cavityType)
        uiState.value = buildViewState(appliance)
        updateTitle(true)
        updateEnabledState()
    }

    override fun setHolidayMode(holidayMode: Boolean) {
        // true selects MODE_REFRIGERATOR and false MODE_FREEZER. When the chosen mode is valid,
        // its temperature fills the selected, max and min values, collapsing the range to one
        // point, e.g. a valid mode at 5 gives 5, 5 and 5, and on the freezer cavity
        // updateEnabledState then turns the controls off; otherwise max and min come from
        // freezerRange.
        val convertibleState = if (holidayMode) { CavityMode.MODE_REFRIGERATOR } else CavityMode.MODE_FREEZER
        val currentTemperature = if (!convertibleState.isValid()) {
            val freezerConvertibleState = (appliance.freezerCavity)?.convertibleState
            if (freezerConvertibleState != null && freezerConvertibleState.isValid()) {
                convertibleState.temperature.value()
            } else {
                freezerRange.temperature.value()
            }
        } else {
            convertibleState.temperature.value()
        }

        uiState.value = getUiState().copy(
            userSelectedTemperature = currentTemperature,
            maxCavityTemperature = if (convertibleState.isValid()) {
                convertibleState.temperature.value()
            } else {
                freezerRange.maxTemperature.value()
            },
            minCavityTemperature = if (convertibleState.isValid()) {
                convertibleState.temperature.value()
            } else {
                freezerRange.minTemperature.value()
            },
            convertibleState = convertibleState,
        )

        updateEnabledState()
    }

    fun showInfoBanner() {
        // Runs for each event on the repository's event flow; it flags navigation for processing
        // and requests a hidden sheet state.
        currentNavigation.value = navigation.copy(needsProcessing = true, bottomSheetState = ModalBottomSheetState(SheetState.Hidden, true))
    }

    fun hasTemperatureChanged(): Boolean {
        // Compares the temperature now shown as current with the cached setpoint of the selected
        // cavity, e.g. shown 4 and a chill setpoint of 3 gives true. updateTitle calls it while
        // building its copy, before the new current value is stored, so it sees the previous one.
        val currentTemperature = when (getUiState().cavityType) {
            CavityType.ChillCavity -> recommendedRange.temperature.value()
            CavityType.FreezerCavity -> freezerRange.temperature.value()
        }

        return getUiState().currentCavityTemperature != currentTemperature
    }

    fun updateTitle(enabled: Boolean) {
        // The selected temperature snaps back to the cached setpoint when enabled is true or the
        // appliance setpoint moved; otherwise the user's choice stays. Example: user picked 6,
        // shown current 4, appliance now reports 3, so the selection becomes 3; if the appliance
        // still reports 4, 6 is kept.
        when (getUiState().cavityType) {
            CavityType.ChillCavity -> {
                uiState.value = getUiState().copy(
                    currentCavityTemperature = if (appliance.vacationMode.isOn()) {
                        TemperatureLimits.vacationModeTemperature.value()
                    } else {
                        recommendedRange.temperature.value()
                    },
                    userSelectedTemperature = if (enabled || hasTemperatureChanged()) {
                        recommendedRange.temperature.value()
                    } else {
                        getUiState().userSelectedTemperature
                    },
                    maxCavityTemperature = recommendedRange.maxTemperature.value(),
                    minCavityTemperature = recommendedRange.minTemperature.value(),
                    temperatureStep = recommendedRange.temperatureStep,
                    defaultTemperature = if (appliance.vacationMode.isOn()) {
                        TemperatureLimits.vacationModeTemperature.value()
                    } else {
                        recommendedRange.defaultTemperature?.value()
                    },
                    bottomSheetLabel = strKey("ColdStorage_Fridge_Title"),
                )
            }
            CavityType.FreezerCavity -> {
                uiState.value = getUiState().copy(
                    currentCavityTemperature = freezerRange.temperature.value(),
                    userSelectedTemperature = if (userSelectedTemperatureChanged) {
                        getUiState().userSelectedTemperature
                    } else if (enabled || hasTemperatureChanged()) {
                        freezerRange.temperature.value()
                    } else {
                        getUiState().userSelectedTemperature
                    },
                    maxCavityTemperature = if (getUiState().convertibleState?.isValid() == true) {
                        getUiState().convertibleState!!.temperature.value()
                    } else {
                        freezerRange.maxTemperature.value()
                    },
                    minCavityTemperature = if (getUiState().convertibleState?.isValid() == true) {
                        getUiState().convertibleState!!.temperature.value()
                    } else {
                        freezerRange.minTemperature.value()
                    },
                    temperatureStep = freezerRange.temperatureStep,
                    defaultTemperature = freezerRange.defaultTemperature?.value(),
                    bottomSheetLabel = strKey("ColdStorage_Freezer_Title"),
                )
            }
        }
    }

    fun updateEnabledState() {
        // Chill controls are off in vacation mode; freezer controls are off while the convertible
        // state is valid and on when it is null.
        val enabled = when (getUiState().cavityType) {
            CavityType.ChillCavity -> appliance.vacationMode.isOn().not()
            CavityType.FreezerCavity -> getUiState().convertibleState?.isValid()?.not() ?: true
        }

        uiState.value = getUiState().copy(isEnabled = enabled)
    }

    override fun getUiState(): TemperatureBottomSheetViewState = uiState.value

    private fun stateListener(
        state: FridgeAppliance,
    ) {
        // The appliance is stored first because updateTitle and updateEnabledState read its
        // vacation mode.
        appliance = state
        uiState.value = buildViewState(state)
        updateTitle(false)
        updateEnabledState()
        // The holiday mode card's header and stored text follow the fresh state (as the cavity
        // state collector launches it, CavityStateCollector kind 0).
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = HolidayHeaderContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // Also refreshes the cached chill and freezer temperature ranges from the appliance.
    fun buildViewState(newAppliance: FridgeAppliance?): TemperatureBottomSheetViewState = if (newAppliance == null) {
        // Built from scratch without getUiState(); -1 marks the current and selected temperatures
        // as unknown until an appliance arrives.
        TemperatureBottomSheetViewState(
            progress = false,
            isEnabled = false,
            isVisible = false,
            cavityType = CavityType.ChillCavity,
            hasChillCavity = false,
            hasFreezerCavity = false,
            isVacationModeOn = false,
            currentCavityTemperature = -1,
            userSelectedTemperature = -1,
            maxCavityTemperature = 0,
            minCavityTemperature = 0,
            temperatureStep = 0,
            defaultTemperature = null,
            recommendedFridgeTemperature = TemperatureText(
                metricText = strKey(key = "Recommended_FridgeTemp_C"),
                usText = strKey(key = "Recommended_FridgeTemp_F"),
            ),
            recommendedFreezerTemperature = TemperatureText(
                metricText = strKey(key = "Recommended_FreezerTemp_C"),
                usText = strKey(key = "Recommended_FreezerTemp_F"),
            ),
            convertibleState = null,
            bottomSheetLabel = null,
            isConvertibleFreezerAlertDialogVisible = false,
            vacationModeEmptyCardTitle = null,
            vacationModeEmptyCardDescription = "",
        )
    } else {
        val vacationMode = newAppliance.vacationMode
        // In vacation mode the chill setpoint is replaced by the vacation temperature while its
        // limits and step are kept; a missing cavity falls back to all-zero settings.
        recommendedRange = newAppliance.chillCavity?.temperatureData?.run {
            if (vacationMode.isOn()) {
                copy(temperature = TemperatureLimits.vacationModeTemperature)
            } else {
                this
            }
        } ?: TemperatureSettings(Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), 0)
        freezerRange = newAppliance.freezerCavity?.temperatureData ?: TemperatureSettings(Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), Temperature(0.0, 0.0), 0)
        // Only these fields come from the appliance; cavity type, temperatures and labels carry
        // over from the current state and are recomputed afterwards by updateTitle. While
        // userSelectedTemperatureChanged is set, progress stays raised and the pending convertible
        // state is not overwritten.
        getUiState().copy(
            progress = userSelectedTemperatureChanged,
            hasChillCavity = newAppliance.chillCavity != null,
            hasFreezerCavity = newAppliance.freezerCavity != null,
            isVacationModeOn = vacationMode.isOn(),
            convertibleState = if (userSelectedTemperatureChanged) {
                getUiState().convertibleState
            } else {
                newAppliance.freezerCavity?.convertibleState
            },
        )
    }

    override fun sheetEnabled() {
        // Lowers the selection by one step, e.g. -18 with step 1 gives -19; the result is not
        // compared with min or max here.
        val temp = getUiState().userSelectedTemperature - getUiState().temperatureStep
        uiState.value = getUiState().copy(userSelectedTemperature = temp)
    }

    override fun sheetDisabled() {
        // Raises the selection by one step, mirroring sheetEnabled.
        val temp = getUiState().userSelectedTemperature + getUiState().temperatureStep
        uiState.value = getUiState().copy(userSelectedTemperature = temp)
    }

    override fun refresh() {
        // Only hides the convertible freezer alert dialog; the appliance is not reloaded.
        uiState.value = getUiState().copy(isConvertibleFreezerAlertDialogVisible = false)
    }

    // The controller's calls under the names its Java callers give them.

    /** Saves the chosen temperature (the controller's state call). */
    override fun getStateFlow(): CoroutineScope {
        // The save is launched and not awaited, so the scope is returned before the write
        // completes.
        saveTemperature()
        return viewModelScope
    }

    /** Saves the chosen convertible use (the controller's event call). */
    override fun getEventFlow(): CoroutineScope {
        // Launched and not awaited, as in getStateFlow.
        saveConvertibleMode()
        return viewModelScope
    }

    override fun onToggleChanged(checked: Boolean) = setEnabled(checked)

    override fun onSwitchChanged(checked: Boolean) = setHolidayMode(checked)

    /**
     * onStart steps the selection down and onStop steps it up.
     */
    override fun onStart() = sheetEnabled()

    override fun onStop() = sheetDisabled()
}
