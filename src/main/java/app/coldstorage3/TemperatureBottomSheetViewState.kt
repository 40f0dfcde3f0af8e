package app.coldstorage3

import app.api.TextKey
import app.coldstorage.CavityMode
import app.coldstorage.CavityType
import app.filter.TemperatureText

/**
 * Snapshot rendered by the temperature bottom sheet. Temperatures are whole-degree Ints; -1 in the
 * current and selected temperatures means no appliance data has arrived yet.
 */
data class TemperatureBottomSheetViewState(
    val progress: Boolean,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val cavityType: CavityType,
    val hasChillCavity: Boolean,
    val hasFreezerCavity: Boolean,
    val isVacationModeOn: Boolean,
    val currentCavityTemperature: Int,
    val userSelectedTemperature: Int,
    val maxCavityTemperature: Int,
    val minCavityTemperature: Int,
    val temperatureStep: Int,
    val defaultTemperature: Int?,
    val recommendedFridgeTemperature: TemperatureText,
    val recommendedFreezerTemperature: TemperatureText,
    val convertibleState: CavityMode?,
    val bottomSheetLabel: TextKey?,
    val isConvertibleFreezerAlertDialogVisible: Boolean,
    val vacationModeEmptyCardTitle: String?,
    val vacationModeEmptyCardDescription: String,
)
