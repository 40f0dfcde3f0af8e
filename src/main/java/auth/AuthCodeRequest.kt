package auth

/** An authorization code to exchange for this app's token: the code, the redirect it was given for, the client. */
data class AuthCodeRequest(val code: String, val redirectUri: String, val clientId: String)
