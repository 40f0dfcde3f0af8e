package app.auth.token

import app.security.hash
import authentication.request.RefreshTokenRequest

/** The log attributes of a refresh request: under [key], the hash of its refresh token, never the token itself. */
internal fun RefreshTokenRequest.toLogAttributes(key: String): Map<String, String> = mapOf(key to refreshToken.hash())
