package oauth

import kotlinx.serialization.Serializable

/** An OAuth token request: the grant, the client, the redirect, the PKCE verifier (empty for none) and the code. */
@Serializable
data class TokenRequest(
    val grantType: String,
    val clientId: String,
    val redirectUri: String,
    val codeVerifier: String,
    val code: String,
)
