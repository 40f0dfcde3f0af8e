package app.auth.gigya

import kotlinx.serialization.Serializable

/**
 * Serializable wrapper holding the subscription state for the email channel.
 */
@Serializable
data class EmailSubscription(
    val email: IsSubscription
) {
    /**
     * An empty companion gives a place to attach extension functions.
     */
    companion object
}
