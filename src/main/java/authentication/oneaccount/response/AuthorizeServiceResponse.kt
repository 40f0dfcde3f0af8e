/*
 * Serializable wrapper that carries one required authorization code string.
 */
package authentication.oneaccount.response

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeServiceResponse(
    val authorizationCode: String
)
