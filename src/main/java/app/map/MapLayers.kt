package app.map

import androidx.compose.ui.geometry.Offset
import mapmodel.MapZone

/**
 * The zone layers of the robot map: the map's own zones ([baseZones]), the zones of the cleaning
 * under way ([liveZones], drawn over them in the live and history maps) and where the robot is
 * ([marker], map coordinates; null where it is not known).
 */
data class MapLayers(
    val baseZones: List<MapZone> = emptyList(),
    val liveZones: List<MapZone> = emptyList(),
    val marker: Offset? = null,
)
