package app.mapevents

import androidx.compose.ui.geometry.Offset
import mapmodel.MapZone

/** The map editor picked [region] for editing; [currentPoints] are its corners as the editor now draws them (sent to the store). */
data class PathHighlight(
    val region: MapZone,
    val currentPoints: List<Offset>,
)
