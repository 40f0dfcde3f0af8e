package authentication.request

import kotlinx.serialization.Serializable

/**
 * Token request carrying an idToken instead of a client secret; grantType is caller-supplied.
 */
@Serializable
data class UserTokenRequestEntity(
    val grantType: String,
    val clientId: String,
    val idToken: String,
    val scope: String
)
