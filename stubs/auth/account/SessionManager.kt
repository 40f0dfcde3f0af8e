// Stand-in, not app code: the signed-in session of the sign-in service (Gigya and the account
// service behind it), which is not rebuilt here. There is never a signed-in session: fetching the
// session's token gives no token and no error, so the app runs as a signed-out (guest) user.
package auth.account

import app.api.ErrorResponse
import auth.TokenResponse

class SessionManager {
    /** The current session of the sign-in service. */
    fun getSession(): Session = Session

    /** A sign-in session, whose access token the app fetches (refreshing it when asked). */
    object Session {
        suspend fun fetch(forceRefresh: Boolean): SessionToken = SessionToken(data = null, errorResponse = null)
    }
}

/** The answer to a token fetch: the session's token, or the service's error. */
data class SessionToken(
    val data: TokenResponse?,
    val errorResponse: ErrorResponse?,
)
