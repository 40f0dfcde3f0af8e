package app.oven.viewmodel

import app.api.TextKey

/**
 * The state of the food probe assistant while a program runs: the rows it lists ([items], the
 * keys of their texts) and the probe's target temperature as shown ([targetTemperature]).
 */
data class AssistedFoodProbeRunningViewState(
    val items: List<TextKey> = emptyList(),
    val targetTemperature: String = "",
)
