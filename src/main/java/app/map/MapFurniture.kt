package app.map

import androidx.compose.ui.geometry.Offset as FloatPoint

/**
 * Represents a piece of furniture on the map.
 */
data class MapFurniture(
    val position: ArrayList<FloatPoint>,
    val category: FurnitureCategory
)
