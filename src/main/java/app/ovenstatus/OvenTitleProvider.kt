package app.ovenstatus

import appliance.oven.CavityPosition
import appliance.oven.Oven

/** The title of an oven's home card: the oven's name. */
class OvenTitleProvider(private val oven: Oven, private val cavityId: CavityPosition) {
    fun title(): String = oven.name
}
