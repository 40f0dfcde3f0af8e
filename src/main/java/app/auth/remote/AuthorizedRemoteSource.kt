/*
 * Sends messages to the remote API only after getting a non-empty access token from the session
 * repository. Each of the three methods reads the token first and passes it as the first argument
 * of the matching RemoteApi call. With an empty token, it returns a failed ApiResponseEmpty with a
 * "not authenticated" error instead.
 */
package app.auth.remote

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.connectivity2.PlatformType
import app.platform.RemoteApi

/**
 * Makes remote calls that need a bearer token, after fetching the token from the session.
 */
class AuthorizedRemoteSource(
    val session: AuthRepository,
    val remote: RemoteApi,
) {
    suspend fun sendWithAuth(
        messages: String,
    ): ApiResponseEmpty {
        // The token is read again on every call, so each request uses whatever the session holds
        // at that moment.
        val bearerToken = session.getAccessToken()
        // An empty token counts as logged out, and the remote is never contacted in that case.
        return if (bearerToken.isNotEmpty()) {
            remote.send(bearerToken, messages)
        } else
            ApiResponseEmpty(success = false, error = ErrorResponse("User is not authenticated"))
    }

    suspend fun sendListWithAuth(
        messages: List<MessageFromProxy>,
    ): ApiResponseEmpty {
        val bearerToken = session.getAccessToken()
        return if (bearerToken.isNotEmpty()) {
            // The token check comes first, so an empty list with no token still fails. An empty
            // list with a token returns success without any network call.
            if (messages.isNotEmpty()) {
                remote.sendList(bearerToken, messages)
            } else
                ApiResponseEmpty(success = true)
        } else
            ApiResponseEmpty(success = false, error = ErrorResponse("User is not authenticated"))
    }

    suspend fun sendWithFlags(
        messages: String,
        flag: Boolean,
        provisioningAlgo: String,
        type: PlatformType,
        detail: String,
        hwRevision: String,
    ): ApiResponseEmpty {
        val bearerToken = session.getAccessToken()
        return if (bearerToken.isNotEmpty()) {
            remote.sendWithFlags(bearerToken, messages, flag, provisioningAlgo, type, detail, hwRevision)
        } else
            ApiResponseEmpty(success = false, error = ErrorResponse("User is not authenticated"))
    }
}
