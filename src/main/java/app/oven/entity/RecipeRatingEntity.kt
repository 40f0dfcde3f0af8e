/*
 * Holds a rating and appliance id, defaulting to -1 and empty.
 */
package app.oven.entity

import kotlinx.serialization.Serializable

@Serializable
data class RecipeRatingEntity(
    val rating: Int = -1,
    val applianceId: String = ""
) {
    companion object
}
