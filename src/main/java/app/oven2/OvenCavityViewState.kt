package app.oven2

import appliance.oven.CavityPosition
import appliance.oven.WaterTankImage

/**
 * Every field has a default, so an empty instance shows "-" as the state text with all flags off
 * and the water tank state UNKNOWN.
 */
data class OvenCavityViewState(
    val type: CavityPosition = CavityPosition.SINGLE,
    val stateText: String = "-",
    val stateDescription: String = "",
    val isFastHeatUpOn: Boolean = false,
    val isCooking: Boolean = false,
    val isUserActionRequired: Boolean = false,
    val isCleaning: Boolean = false,
    val isMicrowaving: Boolean = false,
    val isSupexGuidedFunctionRunning: Boolean = false,
    val isSupexGuidedFunctionSelected: Boolean = false,
    val isDoorOpen: Boolean = false,
    val isSupexRunning: Boolean = false,
    val showWaterTankBottomSheet: Boolean = false,
    val isWaterTrayReinserted: Boolean = false,
    val waterTrayInsertionState: WaterTankImage = WaterTankImage.UNKNOWN,
    val addWaterBottomSheetText: String = "",
    val isRecipeEnabled: Boolean = false,
)
