package com.ixretra.oneapp.prileno.domain.usecases

import app.connectivity2.AppContext
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.PlatformType
import app.liveactivity3.LiveActivityError
import app.flow12.Failure
import app.flow12.FlowEventHandler

/**
 * Use case to send a LiveActivity update token
 */

class SendLiveActivityUpdateToken : FlowEventHandler<Void?, Any> {

    /***
     * Reads the platform data for the update token; as the input is always null,
     * no token is sent and a failure is returned
     */
    override suspend fun handleEvent(input: Void?): Any =
        try {
            // These values are read but never sent.
            val platformType = PlatformType.ANDROID
            val appName = AppContext.name()
            val appBuildVersion = DeviceInfoProvider.version()
            // Void has no instances, so there is never a token to send
            throw NullPointerException()
        } catch (error: Exception) {
            // Every call ends here, so this handler always returns a Failure carrying the thrown
            // exception.
            Failure(
                LiveActivityError(
                    message = error.message,
                    cause = error
                )
            )
        }
}
