package welvevia

/** An oven cavity (single, upper, bottom) as the oven program screens name it (see [appliance.oven.CavityPosition]). */
typealias CavityMode = appliance.oven.CavityPosition
