package user

import app.auth2.AuthRepository
import auth.TokenResponse
import kotlinx.coroutines.runBlocking

/**
 * The signed-in user's id as the session gives it: the user the session's access token was issued
 * to (its subject). Empty without a session (signed out) or when the token names no user.
 * [getUserId] is not a suspending call, so it waits for the session's token on the calling thread.
 */
class SessionUserIdProvider(private val session: AuthRepository) : UserIdProvider {
    override fun getUserId(): String =
        runBlocking { TokenResponse.parse(session.getAccessToken())?.subject }.orEmpty()
}
