/*
 * Declares a simple appliance action that holds a drink size, a temperature level and a target
 * duration.
 */
package app.fridge.control

import app.coldstorage.CavitySize
import app.coldstorage.TempLevel

data class StartDigitalChillDrinks(
    val drinkSize: CavitySize,
    val drinkTemperature: TempLevel,
    val targetDuration: Int) : ApplianceSimpleAction()
