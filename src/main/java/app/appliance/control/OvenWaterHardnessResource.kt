/*
 * Pairs a firmness value with its range text and optional accessibility text.
 */
package app.appliance.control

import appliance.oven.Firmness

data class OvenWaterHardnessResource(
    val value: Firmness,
    val range: String,
    val accessibilityValue: String = ""
)
