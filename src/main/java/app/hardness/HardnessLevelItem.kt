package app.hardness

import appliance.oven.Firmness

/**
 * One selectable water hardness level: the level, its range as shown in the chosen unit, and the
 * text read out for it (by default the range itself).
 */
data class HardnessLevelItem(
    val hardness: Firmness,
    val value: String,
    val description: String = value,
)
