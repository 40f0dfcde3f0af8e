package app.maplayers

/** A layer of the robot map that the user can show or hide. */
enum class MapLayer { RoomName, FloorType }

/** Which map layers are shown. */
data class MapLayerVisibility(val visible: Set<MapLayer> = MapLayer.entries.toSet()) {
    fun isVisible(layer: MapLayer): Boolean = layer in visible
}
