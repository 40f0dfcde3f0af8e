/*
 * Serializable request body made of five required strings, one of them an ID token, with no
 * defaults.
 */
package authentication.request

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthorizeServiceRequest(
    val responseType: String,
    val clientId: String,
    val redirectUri: String,
    val scope: String,
    val idToken: String,
)
