/*
 * Turns store output into view-model updates. For kind 0, each emission is an app state from which
 * the appliance, the UI state and its footnote are rebuilt. Otherwise, each emission is a store
 * effect, and a failed command result rolls one UI-state field back to the value carried in the
 * error and shows the current message as a visible error. The view model's appliance, uiState and
 * messageState are shared with the rest of the screen, and the kind-0 path must set the appliance
 * before building the UI state from it.
 */
package app.coldstorage2

import app.api.Keys
import app.care.debugmenu.AppState
import app.coldstorage.EnabledState
import app.coldstorage.FridgeAppliance
import app.connectivity2.ResourceStrings
import app.fridge.control.ChildLockUpdateFinished
import app.fridge.control.CommandError
import app.fridge.control.EnergySavingModeUpdateFinished
import app.fridge.control.IceMakerUpdateFinished
import app.fridge.control.RestModeUpdateFinished
import app.fridge.control.WaterAndIceDispenserLockUpdateFinished
import app.tasks.ApplianceUtils
import app.ui10.ApplianceHelpers
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.FlowCollector
import app.text.StringComposables

// kind 0 handles app state updates, any other kind handles store effects
class StateUpdater internal constructor(private val viewModel: FridgeRemoteViewModel, private val kind: Int) : FlowCollector<Any> {

    /**
     * The casts below throw ClassCastException when a value is not of the type its kind expects,
     * so an instance should only collect one flow.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val appState = value as AppState
                viewModel.temperatureOverridden = appState.fridgeApplianceState.isFreezerModeWithTemperatureChangedInProgress
                val updated = appState.getFloorplanState()
                val isActive = appState.coreState.appCoreState.lifecycle == app.provisioning3.ProcessState.FOREGROUND
                val applianceObj = updated
                // A floorplan state that is not a FridgeAppliance, including null, is ignored and
                // leaves the appliance and UI state unchanged.
                if (applianceObj is FridgeAppliance) {
                    // This is stored first because every later step reads the appliance back
                    // through viewModel.appliance.
                    viewModel.appliance = applianceObj
                    val lc = appState.taskState
                    ApplianceUtils.findAppliance(applianceObj.applianceId, lc.tasks)
                    var base = viewModel.buildUiState(viewModel.appliance, lc.tasks, isActive)
                    val isFreestandingMultidoor = ApplianceHelpers.isFreestandingMultidoor(viewModel.appliance.calneTec)
                    // Only models that are not freestanding multidoor take auto-sense from the eco
                    // flag, and a null flag gives false; for example, isEcoModeOn = null yields
                    // isAutoSenseOn = false.
                    if (!isFreestandingMultidoor) {
                        val ecoOn = viewModel.appliance.isEcoModeOn
                        base = base.copy(isAutoSenseOn = java.lang.Boolean.TRUE.equals(ecoOn))
                    }
                    val isAutosenseEnabled = viewModel.appliance.isAutosenseEnabled()
                    val resolver = viewModel.languageService
                    var localizedBody: String
                    // The footnote is chosen in priority order, and the first matching branch
                    // wins: the auto-sense footnote, then a door or cavity issue with disabled
                    // temperature controls, then vacation mode, then model-specific or default eco
                    // text.
                    if (isAutosenseEnabled) {
                        localizedBody = StringComposables.localized(resolver, "ColdStorage_AutoSense_Footnote")
                    } else if (viewModel.appliance.hasDoorOrCavityIssue() && base.temperatureControlsDisabled) {
                        // Eco mode on picks the eco-unavailable text, while false or null picks
                        // the temperature-change text.
                        var bodyKey = if (java.lang.Boolean.TRUE == viewModel.appliance.isEcoModeOn) Keys.keyOf("ColdStorage_Remote_EcoUnavailable_Body") else Keys.keyOf("ColdStorage_Remote_TempChangeUnavailable_Body")
                        resolver.run {
                            localizedBody = ResourceStrings.resolveText(bodyKey)
                        }
                    } else if (viewModel.appliance.vacationMode.isOn()) {
                        // The holiday note is formatted with the vacation temperature taken from
                        // the freshly built UI state.
                        localizedBody = resolver.getFormattedString(Keys.keyOf("ColdStorage_Remote_HolidayMode_Note"), base.vacationTemperature.toString())
                    } else {
                        val info = viewModel.appliance.calneTec
                        var isAyran = false
                        if (info != null) {
                            isAyran = java.util.Objects.equals(info.modelCode, "AYRAN_4_BOTTOM_FREEZER")
                        }
                        // These models get the unavailable text when eco mode is on.
                        if (isAyran || ApplianceHelpers.isSpecialModelVariant(info)) {
                            var body = if (java.lang.Boolean.TRUE == viewModel.appliance.isEcoModeOn) Keys.keyOf("TempControls_Unavailable_Body") else null
                            resolver.run {
                                localizedBody = ResourceStrings.resolveText(body)
                            }
                        } else {
                            localizedBody = StringComposables.localized(resolver, "ColdStorage_Remote_Eco_Body")
                        }
                    }
                    // uiState is assigned once, with the chosen footnote already in place.
                    val clearData = base.copy(footnote = localizedBody)
                    viewModel.uiState = clearData
                }
            }
            else -> {
                // Each failure branch below follows the same pattern: it restores a field from the
                // error's oldDataState, then shows the current message marked visible and as an
                // error. Successful results are ignored except for the ice maker, and other effect
                // types are ignored entirely.
                val msg = value as CareStoreEffect
                if (msg is ChildLockUpdateFinished) {
                    var result = msg.result
                    if (result is CommandError) {
                        val old = viewModel.uiState
                        // A non-Boolean old state becomes null through the safe cast rather than
                        // throwing.
                        var lockState = result.oldDataState as? Boolean
                        viewModel.uiState = old.copy(isChildLockOn = lockState)
                        val progress = viewModel.currentMessage().copy(isVisible = true, isError = true)
                        viewModel.messageState.value = progress
                    }
                } else if (msg is WaterAndIceDispenserLockUpdateFinished) {
                    val result = msg.result
                    if (result is CommandError) {
                        val old = viewModel.uiState
                        val lockState = result.oldDataState as? Boolean
                        viewModel.uiState = old.copy(isDispenserLocked = lockState)
                        val progress = viewModel.currentMessage().copy(isVisible = true, isError = true)
                        viewModel.messageState.value = progress
                    }
                } else if (msg is IceMakerUpdateFinished) {
                    var onFailure = msg.result
                    if (onFailure is CommandError) {
                        val old = viewModel.uiState
                        var iceMakerState = old.iceMaker
                        // Without an existing ice-maker entry, the field stays null and only the
                        // error message is shown.
                        if (iceMakerState != null) {
                            var wasOn = onFailure.oldDataState as Boolean
                            // The entry is rebuilt with the same title and the on/off value from
                            // before the command.
                            iceMakerState = CookerHoodFilter(iceMakerState.title, wasOn)
                        }
                        viewModel.uiState = old.copy(iceMaker = iceMakerState)
                        val progress = viewModel.currentMessage().copy(isVisible = true, isError = true)
                        viewModel.messageState.value = progress
                    } else {
                        // On success, the snackbar text is shown only when the appliance's ice
                        // maker reports on, so turning it off shows nothing.
                        val iceMakerState = viewModel.appliance.iceMaker
                        if (iceMakerState != null && iceMakerState.isOn()) {
                            val key = Keys.keyOf("Snackbar_IceMaker_On")
                            val onSuccess = viewModel.currentMessage()
                            viewModel.languageService.run {
                                val progress = onSuccess.copy(isVisible = true, message = ResourceStrings.resolveText(key))
                                viewModel.messageState.value = progress
                            }
                        }
                    }
                } else if (msg is RestModeUpdateFinished) {
                    val result = msg.result
                    if (result is CommandError) {
                        val old = viewModel.uiState
                        var enabledState = result.oldDataState
                        var isRestModeOn: Boolean? = null
                        // Any old state that is not an EnabledState leaves isRestModeOn null;
                        // EnabledState.ENABLED restores true, and any other enum value restores
                        // false.
                        if (enabledState is EnabledState) {
                            val state = enabledState
                            isRestModeOn = state == EnabledState.ENABLED
                        }
                        viewModel.uiState = old.copy(isRestModeOn = isRestModeOn)
                        val progress = viewModel.currentMessage().copy(isVisible = true, isError = true)
                        viewModel.messageState.value = progress
                    }
                } else if (msg is EnergySavingModeUpdateFinished) {
                    var isUpdateSuccess = msg.result
                    if (isUpdateSuccess is CommandError) {
                        val old = viewModel.uiState
                        val enabled = isUpdateSuccess.oldDataState as? Boolean
                        // Unlike the lock fields, auto-sense is restored as a non-null Boolean, so
                        // a missing or non-Boolean old state becomes false.
                        viewModel.uiState = old.copy(isAutoSenseOn = enabled == true)
                        val progress = viewModel.currentMessage().copy(isVisible = true, isError = true)
                        viewModel.messageState.value = progress
                    }
                }
            }
        }
    }
}
