package layers

/** A layer of the robot map that the user can show or hide. */
enum class MapLayer {
    Obstacles,
    Dirt,
}

/** Which map layers are shown. */
data class MapLayers(val enabled: Set<MapLayer> = MapLayer.values().toSet()) {
    fun isEnabled(layer: MapLayer): Boolean = layer in enabled
}
