package account.model

/**
 * What Google asks for when it links the user's account through app flip: the client asking
 * ([clientId]), where the answer goes ([redirectUri]) and the scopes wanted.
 */
data class GoogleLinkingData(
    val clientId: String,
    val redirectUri: String,
    val scopes: String,
)
