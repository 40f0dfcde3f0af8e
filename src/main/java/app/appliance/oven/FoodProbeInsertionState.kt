package app.appliance.oven

/** Whether the oven's food probe is plugged in (see app.appliance.FoodProbeInsertionState). */
typealias FoodProbeInsertionState = app.appliance.FoodProbeInsertionState
