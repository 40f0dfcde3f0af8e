package app.auth.gigya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The email value is read and written by IsSubscriptionSerializer rather than the default
 * serializer, and the key is required.
 */
@Serializable
data class EmailSubscription (
  @SerialName("email")
  @Serializable(with = IsSubscriptionSerializer::class)
  val email: IsSubscription
)
