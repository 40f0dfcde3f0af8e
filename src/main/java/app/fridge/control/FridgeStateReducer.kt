/*
 * Folds fridge control actions into FridgeApplianceState: cached drink choices replace drinkSize
 * and drinkTemperature, SetFreezerTemperatureChanging sets freezerModeTemperatureChanging, and any
 * other action leaves the state as it was.
 */
package app.fridge.control

import app.wellbeing.reducer.Action2

object FridgeStateReducer {
    fun reduce(oldState: FridgeApplianceState, action: Action2): FridgeApplianceState {
        val fridgeApplianceState: FridgeApplianceState = when (action) {
            is ChillDrinksCachedValues -> oldState.copy(
                drinkSize = action.selectedDrinkSize,
                drinkTemperature = action.selectedDrinkTemperature
            )
            is SetFreezerTemperatureChanging -> oldState.copy(
                freezerModeTemperatureChanging = action.inProgress
            )
            is SendCommands -> oldState.copy()
            else -> oldState
        }
        return fridgeApplianceState
    }
}
