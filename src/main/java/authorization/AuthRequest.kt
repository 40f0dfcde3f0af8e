package authorization

/** An authorization request that another app made of this one: where to send the answer and its state. */
data class AuthRequest(val redirectUri: String, val state: String)
