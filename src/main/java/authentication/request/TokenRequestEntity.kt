/*
 * Serializable token request body carrying grant type, client credentials and scope.
 */
package authentication.request

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequestEntity(
    val grantType: String,
    val clientId: String,
    val clientSecret: String,
    val scope: String
) {
    /**
     * Shortcut for the client-credentials grant: it fixes grantType to "client_credentials" and
     * sends an empty scope.
     */
    constructor(@Suppress("LocalVariableName") clientId: String,
                @Suppress("LocalVariableName") clientSecret: String): this(
        grantType = "client_credentials",
        clientId = clientId,
        clientSecret = clientSecret,
        scope = ""
    )
}
