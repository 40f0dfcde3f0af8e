package app.appliance

/** The display light level of an oven (see [appliance.oven.DisplayLightLevel]). */
typealias OvenCavityLight = appliance.oven.DisplayLightLevel
