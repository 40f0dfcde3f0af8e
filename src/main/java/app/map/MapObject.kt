package app.map

import androidx.compose.ui.geometry.Offset as FloatPoint

/**
 * Represents an object on the map.
 */
data class MapObject(
    val position: FloatPoint,
    val category: ObjectCategory,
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
    }
}
