/*
 * Serializable body for revoking one refresh token, sent under JSON key "token", or all tokens.
 */
package authentication.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RevokeRequest(

    @SerialName("token")
    val refreshToken: String?,
    val revokeAll: Boolean,
)
