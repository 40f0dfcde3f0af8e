/*
 * Deletes a push-to-start token on the backend and, only when that call succeeds, removes it from
 * the local PushToStartTokenStore.
 */
package com.ixretra.oneapp.prileno.domain.usecases

import app.liveactivity3.LiveActivityError
import app.flow12.EmptyValues
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.auth.remote.AuthorizedRemoteSource
import app.liveactivity.tokens.PushToStartTokenStore

/**
 * Use case to delete a LiveActivityStartToken
 */

class DeleteLiveActivityStartToken(private val remoteSource: AuthorizedRemoteSource, private val tokenStore: PushToStartTokenStore) :
    FlowEventHandler<String, Any> {

    /***
     * Deletes the token provided
     * @param [token] -> startToken to be deleted
     */
    override suspend fun handleEvent(token: String): Any =
        try {
            // Local removal waits for a successful remote result, so a failed call leaves the
            // stored token in place.
            val deleteTokenResult = remoteSource.sendWithAuth(token)

            if (deleteTokenResult.success) {
                tokenStore.removeTokenInfo(token)
                EmptyValues.unit
            } else {
                // The error code uses code and falls back to detailedErrorCode; both are null when
                // there is no errorResponse.
                Failure(
                    LiveActivityError(
                        message = deleteTokenResult.errorResponse?.toString(),
                        errorCode = deleteTokenResult.errorResponse?.code ?: deleteTokenResult.errorResponse?.detailedErrorCode
                    )
                )
            }
        } catch (error: Exception) {
            // An exception from the remote call or the store is returned as a Failure instead of
            // being thrown to the caller.
            Failure(
                LiveActivityError(
                    message = error.message,
                    cause = error
                )
            )
        }
}
