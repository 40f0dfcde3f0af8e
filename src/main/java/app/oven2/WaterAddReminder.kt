/*
 * Clears the water-check flag, then opens the add-water sheet after 800 ms when no backdrop shows
 * and a steaming cavity runs low.
 */
package app.oven2

import kotlinx.coroutines.delay

internal suspend fun OvenExpandedViewModel.checkWaterState() {
    shouldCheckWaterState = false
    if (currentState.backdropLayerState == OvenBackdropLayerState.NONE) {
        if (currentState.cavities.any { it.isSteamActive && it.isWaterLow }) {
            delay(800)
            showBottomSheet(OvenBackdropLayerState.ADD_WATER)
        }
    }
}
