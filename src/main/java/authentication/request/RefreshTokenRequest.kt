/*
 * Serializable token request body whose secondary constructor builds a refresh-token grant.
 */
package authentication.request

import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshTokenRequest(
    val grantType: String,
    val clientId: String,
    val refreshToken: String,
    val scope: String,
) {
    /**
     * Fixes grantType to "refresh_token" and scope to an empty string, so callers supply only the
     * client id and the refresh token.
     */
    constructor(
        clientId: String,
        refreshToken: String,
    ) : this(
        grantType = "refresh_token",
        clientId = clientId,
        refreshToken = refreshToken,
        scope = "",
    )
}
