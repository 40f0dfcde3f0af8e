package com.ixretra.oneapp.prileno.domain.usecases

import app.api.ApiResponseEmpty
import app.auth.remote.AuthorizedRemoteSource
import app.connectivity2.PlatformType

/**
 * Registers the push-to-start [token] of a live activity of the kind [type] with the backend,
 * whether live activities are on ([isEnabled]), for the app [appName] at [appVersion] on
 * [platformType]: the named form of [AuthorizedRemoteSource.sendWithFlags], whose values go in
 * the same order.
 */
internal suspend fun AuthorizedRemoteSource.sendWithFlags(
    token: String,
    isEnabled: Boolean,
    type: String?,
    platformType: PlatformType,
    appName: String?,
    appVersion: String?,
): ApiResponseEmpty = sendWithFlags(token, isEnabled, type.orEmpty(), platformType, appName.orEmpty(), appVersion.orEmpty())
