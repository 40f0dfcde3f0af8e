/*
 * Deletes a list of update tokens on the backend in one call and, on success, overwrites the
 * persisted LiveActivityInfos under LIVE_ACTIVITY_INFOS_KEY with a newly constructed
 * LiveActivityInfos() through the token store's storage. The result is EmptyValues.unit on success
 * and otherwise a Failure wrapping a LiveActivityError.
 */
package com.ixretra.oneapp.prileno.domain.usecases

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import prileno.data.entities.LiveActivityInfos
import app.auth.remote.MessageFromProxy as LiveActivityTokenInfo
import app.liveactivity3.LiveActivityError
import app.flow12.EmptyValues
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.auth.remote.AuthorizedRemoteSource
import app.liveactivity.tokens.PushToStartTokenStore

/**
 * Use case to delete a list of update Tokens for a LiveActivity
 */

class DeleteLiveActivityUpdateTokens(private val remoteSource: AuthorizedRemoteSource, private val tokenStore: PushToStartTokenStore) :
    FlowEventHandler<List<LiveActivityTokenInfo>, Any> {

    /***
     * Calls the BE to remove the tokens provided
     * Clears the LiveActivityInfo list stored in cache
     * @param [updateTokenList] -> LiveActivityTokenInfo to be deleted
     */
    override suspend fun handleEvent(updateTokenList: List<LiveActivityTokenInfo>): Any =
        try {
            // The whole list goes out in a single request, and an empty list is still sent.
            val deleteTokenResult = remoteSource.sendListWithAuth(updateTokenList)

            if (deleteTokenResult.success) {
                // The cached value is replaced as a whole rather than having only the sent tokens
                // removed, so entries missing from updateTokenList are cleared too.
                tokenStore.storage.putCached(
                    StorageMode.Persistent,
                    "LIVE_ACTIVITY_INFOS_KEY",
                    LiveActivityInfos(),
                    LiveActivityInfos::class
                )

                EmptyValues.unit
            } else {
                // The error code uses code and falls back to detailedErrorCode when code is null.
                Failure(
                    LiveActivityError(
                        message = deleteTokenResult.errorResponse?.toString(),
                        errorCode = deleteTokenResult.errorResponse?.code ?: deleteTokenResult.errorResponse?.detailedErrorCode
                    )
                )
            }
        } catch (error: Exception) {
            // Exceptions from the remote call or from the storage write both end up here as a
            // Failure.
            Failure(
                LiveActivityError(
                    message = error.message,
                    cause = error
                )
            )
        }
}
