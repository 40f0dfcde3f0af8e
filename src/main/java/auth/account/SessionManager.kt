package auth.account

import app.api.ErrorResponse
import auth.TokenResponse
import auth.token.AccessTokenManager

/**
 * The signed-in session: the account service's token that sign-in stored, refreshed by the
 * program's token manager ([AccessTokenManager]) when it has run out or when asked. With no
 * signed-in user the fetch answers the manager's "not logged in" error (cal_0001).
 */
class SessionManager {
    private val tokens: AccessTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccessTokenManager() }

    /** The current session. */
    fun getSession(): Session = Session(tokens)

    /** A session, whose access token the app fetches (refreshing it when [Session.fetch] is asked to). */
    class Session internal constructor(private val tokens: AccessTokenManager) {
        suspend fun fetch(forceRefresh: Boolean): SessionToken {
            val response = tokens.getAccessToken(forceRefresh)
            return SessionToken(data = response.data.takeIf { response.success }, errorResponse = response.errorResponse)
        }
    }
}

/** The answer to a token fetch: the session's token, or the service's error. */
data class SessionToken(
    val data: TokenResponse?,
    val errorResponse: ErrorResponse?,
)
