package sensorcard

import app.api.TextKey
import sensorscale.PollenScaleStep

/**
 * One reading card of the pollen screen: the reading [id], its current [value] (the risk level)
 * and average concentration ([index]), the scale it is graded on ([icons]) and the keys of its
 * texts.
 */
data class SensorItem(
    val id: SensorKind,
    val thumb: Float,
    val index: Float,
    val value: Int,
    val shortName: String?,
    val min: Float?,
    val max: Float?,
    val position: Int?,
    val icons: List<PollenScaleStep>,
    val loading: Boolean,
    val title: TextKey,
    val description: TextKey,
    val lastUpdateTime: TextKey,
    val riskTextColor: TextKey,
)
