package app.ui11

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.api.TextKey
import app.bottomsheet.ModalBottomSheetState
import app.coldstorage.CavityMode
import app.coldstorage.CavityType
import app.coldstorage3.CoolerController
import app.coldstorage3.TemperatureBottomSheetViewState
import app.ui10.BottomSheetType
import java.util.WeakHashMap

// The fridge temperature sheet (ApplianceSheets.FridgeSheet) reads the sheet's controller and
// state under other names than CoolerController and TemperatureBottomSheetViewState give them.

/** The outcome of the last save, shown once as a snackbar while [isVisible]. */
data class SaveResult(val isVisible: Boolean = false, val isError: Boolean = false, val message: String = "")

/** A request to open another sheet ([sheetState]), taken once while [isVisible]. */
data class SheetRequest(val isVisible: Boolean = false, val sheetState: ModalBottomSheetState? = null)

private val saveResults = WeakHashMap<CoolerController, MutableState<SaveResult>>()
private val sheetRequests = WeakHashMap<CoolerController, MutableState<SheetRequest>>()

/** The controller's last save result, as a state the sheet clears once shown. */
val CoolerController.saveResultState: MutableState<SaveResult>
    get() = synchronized(saveResults) { saveResults.getOrPut(this) { mutableStateOf(SaveResult()) } }

val CoolerController.saveResult: SaveResult
    get() = saveResultState.value

/** The controller's pending request to open another sheet, as a state the sheet clears once taken. */
val CoolerController.sheetRequestState: MutableState<SheetRequest>
    get() = synchronized(sheetRequests) { sheetRequests.getOrPut(this) { mutableStateOf(SheetRequest()) } }

val CoolerController.sheetRequest: SheetRequest
    get() = sheetRequestState.value

/** The sheet was opened as [type]: its cavity is selected; with [reset] the sheet starts afresh. */
fun CoolerController.onSheetShown(reset: Boolean, type: BottomSheetType) {
    when (type) {
        BottomSheetType.CHILL_TEMPERATURE, BottomSheetType.CHILL_BOOST -> setCavity(CavityType.ChillCavity)
        BottomSheetType.FREEZER_TEMPERATURE, BottomSheetType.FREEZER_BOOST -> setCavity(CavityType.FreezerCavity)
        else -> Unit
    }
    if (reset) refresh()
}

/** One step warmer (CoolerController.sheetDisabled). */
fun CoolerController.increaseTemperature() = sheetDisabled()

/** One step colder (CoolerController.sheetEnabled). */
fun CoolerController.decreaseTemperature() = sheetEnabled()

/** The convertible cavity's fridge-mode switch: on is the refrigerator use. */
fun CoolerController.switchConvertibleState(checked: Boolean) = setHolidayMode(checked)

/** Hides the convertible freezer's confirmation dialog. */
fun CoolerController.closeConvertibleFreezerAlertDialog() = refresh()

/** Confirms the convertible cavity's change of use: saves it and hides the dialog. */
fun CoolerController.confirmConvertibleStateChange() {
    saveConvertibleMode()
    refresh()
}

val TemperatureBottomSheetViewState.isFridgeAvailable: Boolean get() = hasChillCavity
val TemperatureBottomSheetViewState.isFreezerAvailable: Boolean get() = hasFreezerCavity
val TemperatureBottomSheetViewState.titleKey: TextKey? get() = bottomSheetLabel
val TemperatureBottomSheetViewState.temperature: Int get() = userSelectedTemperature
val TemperatureBottomSheetViewState.minTemperature: Int get() = minCavityTemperature
val TemperatureBottomSheetViewState.maxTemperature: Int get() = maxCavityTemperature
val TemperatureBottomSheetViewState.isTemperatureAdjustable: Boolean get() = isEnabled
val TemperatureBottomSheetViewState.isSaving: Boolean get() = progress
val TemperatureBottomSheetViewState.isHolidayMode: Boolean get() = isVacationModeOn
val TemperatureBottomSheetViewState.recommendedTemperature: Int? get() = defaultTemperature
val TemperatureBottomSheetViewState.convertibleMode: CavityMode? get() = convertibleState
val TemperatureBottomSheetViewState.holidayInfoTitle: String get() = vacationModeEmptyCardTitle.orEmpty()
val TemperatureBottomSheetViewState.holidayInfoText: String get() = vacationModeEmptyCardDescription
val TemperatureBottomSheetViewState.savedTemperature: Int get() = currentCavityTemperature
val TemperatureBottomSheetViewState.showConvertibleDialog: Boolean get() = isConvertibleFreezerAlertDialogVisible

/** Whether the convertible cavity is used as a refrigerator. */
val CavityMode.isFridgeMode: Boolean get() = this == CavityMode.MODE_REFRIGERATOR
