package sensorscale

import app.api.TextKey
import pollen.PollenRiskLevel

/** One step of a pollen scale: the risk [level] (its position, low first) and the key of its [label]. */
data class PollenScaleStep(val level: Int, val label: TextKey)

/**
 * The scales the pollen readings are graded on, one per pollen kind, each a step per risk level.
 * No file gives their labels: each step's label key is its risk level's name.
 */
object PollenScales {
    private fun scale(): List<PollenScaleStep> =
        PollenRiskLevel.entries.map { PollenScaleStep(it.ordinal, TextKey.keyOf(it.name)) }

    val tree: List<PollenScaleStep> = scale()
    val grass: List<PollenScaleStep> = scale()
    val weed: List<PollenScaleStep> = scale()
}
