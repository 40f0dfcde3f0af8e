package mapmodel

import androidx.compose.ui.geometry.Offset

/** A virtual wall on the robot's map: its [id] and its two [ends] (map coordinates). */
data class MapWall(
    val id: String = "",
    val ends: Pair<Offset, Offset>,
)
