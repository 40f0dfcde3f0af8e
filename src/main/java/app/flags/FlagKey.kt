package app.flags

/**
 * The pollen type as the pollen screens and the care navigation key it: the same kinds as
 * [CavityMode] (grass, tree and weed pollen), which [PollenData.pollenMap] is keyed by.
 */
typealias FlagKey = CavityMode
