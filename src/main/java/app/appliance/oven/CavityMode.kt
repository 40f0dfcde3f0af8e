package app.appliance.oven

/** An oven cavity (single, upper, bottom) as the oven screens name it (see [appliance.oven.CavityPosition]). */
typealias CavityMode = appliance.oven.CavityPosition
