package auth

import app.auth2.AuthRepository

/** The authorization header of the cloud calls: the signed-in user's token as a bearer token; empty without a session. */
class AuthHeaderProvider(private val session: AuthRepository) {
    suspend fun getAuthHeader(): String {
        val token = session.getAccessToken()
        return if (token.isBlank()) "" else "Bearer $token"
    }
}
