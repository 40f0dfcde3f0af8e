/*
 * Limits and target temperature describing one food program.
 */
package app.coldstorage

import app.filter.Temperature

data class FoodProgramDescription(
    val durationMax: Int,
    val durationStep: Int,
    val targetTemperature: Temperature,
    val hasFridgeOption: Boolean
)
