package appliance.oven

/**
 * The cavity a cooking mode runs in, under the name its callers give it: `CookMode.fromName(name)`
 * reads a cavity's name (see [CookModeCompanion], its companion under its compiled name).
 */
typealias CookMode = CavityPosition
