/*
 * Registers a push-to-start token with the backend, skipping the call when the store already holds
 * the same token for the same attribute type. The request carries the enabled flag, the type, the
 * Android platform, the app name and the build version. On success the token is saved under its
 * type, so a later call with the same token returns Success(false) without a network request.
 * Success(true) means the token was sent and stored.
 */
package com.ixretra.oneapp.prileno.domain.usecases

import app.connectivity2.AppContext
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.PlatformType
import app.liveactivity3.LiveActivityError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import liveactivity.SendLiveActivityStartTokenParams
import app.auth.remote.AuthorizedRemoteSource
import app.liveactivity.tokens.PushToStartTokenStore

/**
 * Use case to send a LiveActivityStartToken
 */

class SendLiveActivityStartToken(
    private val remoteSource: AuthorizedRemoteSource,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val appContext: AppContext,
    private val tokenStore: PushToStartTokenStore
) : FlowEventHandler<SendLiveActivityStartTokenParams, Any> {

    /***
     * Sends the LiveActivityStartToken to the BE, unless the same token is already stored for its type
     * @param [params] -> to send the token and the type of the new LiveActivity
     */
    override suspend fun handleEvent(params: SendLiveActivityStartTokenParams): Any =
        try {
            val startToken = params.token
            val liveActivityEnabled = params.liveActivityEnabled
            val tokenType = params.liveActivityAttributeType

            val platformType = PlatformType.ANDROID
            val appName = appContext.name()
            val appBuildVersion = deviceInfoProvider.version()

            // The stored tokens are keyed by attribute type. For example, if type A holds token t,
            // sending t for A is skipped, but sending t for type B or token u for A goes to the
            // backend.
            if (startToken == tokenStore.getTokenInfos()[tokenType]?.token) {
                Success(false)
            } else {
                val registerTokenResult = remoteSource.sendWithFlags(
                    token = startToken,
                    isEnabled = liveActivityEnabled,
                    type = tokenType,
                    platformType = platformType,
                    appName = appName,
                    appVersion = appBuildVersion
                )

                if (registerTokenResult.success) {
                    // The token is saved only after success, so a failed send leaves the old token
                    // stored and the next call tries again.
                    tokenStore.saveTokenInfo(startToken, tokenType)
                    Success(true)
                } else {
                    // The error code uses code and falls back to detailedErrorCode when code is
                    // null.
                    Failure(
                        LiveActivityError(
                            message = registerTokenResult.errorResponse?.toString(),
                            errorCode = registerTokenResult.errorResponse?.code ?: registerTokenResult.errorResponse?.detailedErrorCode
                        )
                    )
                }
            }
        } catch (error: Exception) {
            // This also catches exceptions from appContext.name() and
            // deviceInfoProvider.version(), which run before the duplicate check.
            Failure(
                LiveActivityError(
                    message = error.message,
                    cause = error
                )
            )
        }
}
