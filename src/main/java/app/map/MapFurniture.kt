package app.map

import appliance.config.FloatPoint

/**
 * Represents a piece of furniture on the map.
 */
data class MapFurniture(
    val position: ArrayList<FloatPoint>,
    val category: FurnitureCategory
)
