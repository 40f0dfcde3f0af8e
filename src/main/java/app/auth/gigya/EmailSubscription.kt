/*
 * Serializable wrapper holding one IsSubscription under the "email" key, encoded by
 * IsSubscriptionSerializer.
 */
package app.auth.gigya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailSubscription(
    @SerialName("email")
    @Serializable(with = IsSubscriptionSerializer::class)
    val email: IsSubscription
) {
    companion object
}
