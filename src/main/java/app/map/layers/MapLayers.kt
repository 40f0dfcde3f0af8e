package app.map.layers

import kotlinx.serialization.Serializable

/** One layer of a robot's map ([layerType], e.g. "rooms" or "walls") and whether it is shown. */
@Serializable
data class MapLayerEntry(val layerType: String, val visible: Boolean = true)

/**
 * Which layers of a robot's map are shown; app.map.cleaning.CleanCommandHandler caches it per
 * appliance.
 */
@Serializable
data class MapLayers(val entries: List<MapLayerEntry> = emptyList()) {
    companion object {
        /** The layer types the map draws, in drawing order. */
        val LAYER_TYPES = listOf("rooms", "walls", "avoidZones", "chargers", "path")

        /** Every layer shown: what a map shows before the user hides any. */
        fun defaults(): MapLayers = MapLayers(LAYER_TYPES.map { MapLayerEntry(it, true) })
    }
}
