/*
 * Immutable view state of one oven cavity; every field has a default, so callers name only the
 * values that differ. The secondary constructor builds the card used by the expanded oven screen,
 * mapping title and subtitle onto stateText and stateDescription and leaving the water-tank, door,
 * cleaning and guided-function fields at their defaults. The position property is computed from
 * type, so it takes no part in equals, hashCode or copy.
 */
package app.oven2

import appliance.oven.CavityPosition
import appliance.oven.WaterTankImage

/**
 * With no arguments this describes a single cavity with "-" as its text, an UNKNOWN water tank
 * image and every Boolean flag false.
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
    // What the expanded oven screen's cavity card shows (OvenExpandedViewModel.createCavityState).
    val isRunning: Boolean = false,
    val isPreheating: Boolean = false,
    val isCoolingDown: Boolean = false,
    val isDelayed: Boolean = false,
    val isProbeConnected: Boolean = false,
    val hasDelayTime: Boolean = false,
    val isLightOn: Boolean = false,
    val isActionAvailable: Boolean = false,
    val mode: String = "",
    val imageUrl: String = "",
) {
    /** The cavity this card shows (its [type]). */
    val position: CavityPosition get() = type

    /** The card of the cavity at [position]: [title] and [subtitle] are its state text and description. */
    constructor(
        position: CavityPosition,
        title: String,
        subtitle: String,
        isRunning: Boolean,
        isPreheating: Boolean,
        isCooking: Boolean,
        isCoolingDown: Boolean,
        isDelayed: Boolean,
        isProbeConnected: Boolean,
        hasDelayTime: Boolean,
        isLightOn: Boolean,
        isActionAvailable: Boolean,
        mode: String,
        imageUrl: String,
    ) : this(
        type = position,
        stateText = title,
        stateDescription = subtitle,
        isCooking = isCooking,
        isRunning = isRunning,
        isPreheating = isPreheating,
        isCoolingDown = isCoolingDown,
        isDelayed = isDelayed,
        isProbeConnected = isProbeConnected,
        hasDelayTime = hasDelayTime,
        isLightOn = isLightOn,
        isActionAvailable = isActionAvailable,
        mode = mode,
        imageUrl = imageUrl,
    )
}
