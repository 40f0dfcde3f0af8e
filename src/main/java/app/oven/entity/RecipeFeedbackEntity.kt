/*
 * Holds two integer ratings and free-text feedback, all optional with defaults.
 */
package app.oven.entity

import kotlinx.serialization.Serializable

@Serializable
data class RecipeFeedbackEntity(
    val easyFollowRating: Int = -1,
    val confidentRating: Int = -1,
    val feedback: String = ""
) {
    companion object
}
