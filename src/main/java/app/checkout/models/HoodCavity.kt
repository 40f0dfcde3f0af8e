/*
 * Pairs a nullable unit converter with an oven cavity position and has no logic of its own.
 */
package app.checkout.models

import app.device.UnitConverter
import appliance.oven.CavityPosition

class HoodCavity(
    val hood: UnitConverter?,
    val cavityPosition: CavityPosition
)
