/*
 * Groups protein, target temperature, doneness and steam setting; protein and temperature may be
 * null.
 */
package app.navigation.events

import appliance.oven.Doneness
import appliance.protein.ProteinType

data class InitiallySetValues(
    val protein: ProteinType?,
    val targetTemperature: Int?,
    val doneness: Doneness,
    val steamOn: Boolean
)
