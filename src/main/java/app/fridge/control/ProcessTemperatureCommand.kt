/*
 * Action pairing a cavity type with an integer temperature command value.
 */
package app.fridge.control

import app.coldstorage.CavityType

data class ProcessTemperatureCommand(
    val cavityType: CavityType,
    val commandValue: Int
) : ApplianceAction()
