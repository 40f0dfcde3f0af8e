package app.oven.viewmodel

import app.api.TextKey

/**
 * The state of the food probe assistant while a program runs: the rows it lists ([items], the
 * keys of their texts), the probe's target temperature as shown ([targetTemperature]) and its gauge:
 * the probe's temperature [gaugeValue] out of [gaugeMax], with [gaugeLabel] under it.
 */
data class AssistedFoodProbeRunningViewState(
    val items: List<TextKey> = emptyList(),
    val targetTemperature: String = "",
    val gaugeValue: Float = 0f,
    val gaugeMax: Float = 0f,
    val gaugeLabel: String = "",
)
