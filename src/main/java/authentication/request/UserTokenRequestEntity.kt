/*
 * Serializable token request body whose secondary constructor builds a token-exchange grant.
 */
package authentication.request

import kotlinx.serialization.Serializable

@Serializable
internal data class UserTokenRequestEntity(
    val grantType: String,
    val clientId: String,
    val idToken: String,
    val scope: String,
) {
    /**
     * Fixes grantType to the token-exchange grant URN and scope to an empty string, so callers
     * pass only the client id and the ID token.
     */
    constructor(
        clientId: String,
        idToken: String,
    ) : this(
        grantType = "urn:ietf:params:oauth:grant-type:token-exchange",
        clientId = clientId,
        idToken = idToken,
        scope = "",
    )
}
