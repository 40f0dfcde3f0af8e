package app.map

import app.cleaning.CleaningArea
import androidx.compose.ui.geometry.Offset as FloatPoint

/**
 * Represents a zone on the map to be avoided.
 *
 * [points] are the zone's current vertices and [originalPoints] its original ones.
 * [visualZone] is the zone's visual state in the map.
 */
data class AvoidZone(
    val id: Int,
    val type: CleaningAvoidType,
    val points: List<FloatPoint>,
    val originalPoints: List<FloatPoint>,
    val visualZone: CleaningArea
)
