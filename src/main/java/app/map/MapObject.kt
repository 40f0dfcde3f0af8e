package app.map

import androidx.compose.ui.geometry.Offset as FloatPoint

/**
 * Represents an object on the map.
 */
data class MapObject(
    val position: FloatPoint,
    val category: ObjectCategory,
    /** What the object is on the map: by default the obstacle type of its [category]. */
    val type: map.MapObjectType = map.MapObjectType.valueOf(category.name),
) {
    /**
     * The order here is the order callers see when they iterate over the default categories.
     */
    companion object {
        /**
         * Default set of object categories.
         */
        val defaultCategories = listOf(
            ObjectCategory.General,
            ObjectCategory.Pet,
            ObjectCategory.PetFeces,
            ObjectCategory.Wire,
            ObjectCategory.Clothes,
            ObjectCategory.Shoes,
            ObjectCategory.Scale
        )

        /** The object types shown on the obstacle layer: every type but dirt. */
        val OBSTACLE_TYPES: Set<map.MapObjectType> =
            map.MapObjectType.values().filter { it != map.MapObjectType.Dirt }.toSet()
    }
}
