/*
 * Bundles the name key, description key and image name shown for one water hardness level.
 * createDefaultForValue builds an instance from the level's own values. Equality compares all
 * three fields, so maps of these compare by content.
 */
package app.elneto

import app.api.TextKey

class WaterHardnessResources(
    val nameToken: TextKey,
    val descriptionToken: TextKey,
    val imageResource: String,
) {
    companion object {
        /**
         * Serves as the fallback whenever a level has no custom entry, and as the builder for the
         * default map over the full range.
         */
        fun createDefaultForValue(waterHardness: WaterHardness): WaterHardnessResources =
            WaterHardnessResources(
                waterHardness.nameToken,
                waterHardness.descriptionToken,
                waterHardness.imageResource
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is WaterHardnessResources) == false) return false

        if (nameToken != other.nameToken) return false
        if (descriptionToken != other.descriptionToken) return false
        if (imageResource != other.imageResource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nameToken.hashCode()
        result = 31 * result + descriptionToken.hashCode()
        result = 31 * result + imageResource.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaterHardnessResources(nameToken=$nameToken, descriptionToken=$descriptionToken, imageResource=$imageResource)"
    }
}
