package Z6

/**
 * An app-to-app account-link authorization request as the deep link carries it: the brand, the
 * OAuth client id, response type, scope, redirect address and state of the link's query.
 */
data class AuthRequest(
    val brand: String,
    val clientId: String,
    val responseType: String,
    val scope: String?,
    val redirectUrl: String,
    val state: String,
)
