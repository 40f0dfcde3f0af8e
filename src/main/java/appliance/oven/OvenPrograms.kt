/*
 * Bundles the available programs, the selected program, food-probe state, calneTec and Fahrenheit
 * support into one value.
 */
package appliance.oven

import app.appliance.model.CalneTec

data class OvenPrograms(
    val availablePrograms: ArrayList<Any>,
    val selectedProgram: CavityUnknownKind?,
    val isFoodProbeOn: Boolean,
    val foodProbeInsertionState: WaterTankStatus,
    val calneTec: CalneTec?,
    val supportsFahrenheit: Boolean,
)
