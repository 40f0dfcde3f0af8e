package app.fridge.control

import app.coldstorage.CavitySize
import app.coldstorage.TempLevel

/** A copy of the fridge reducer state with the given values changed, as [FridgeStateReducer] makes it. */
fun FridgeApplianceState.copy(
    drinkSize: CavitySize? = this.drinkSize,
    drinkTemperature: TempLevel? = this.drinkTemperature,
    freezerModeTemperatureChanging: Boolean = this.isFreezerModeWithTemperatureChangedInProgress,
): FridgeApplianceState = FridgeApplianceState(drinkSize, drinkTemperature, freezerModeTemperatureChanging)
