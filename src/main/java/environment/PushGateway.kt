package environment

import app.provisioning3.Platform

/**
 * The push service: registers a device token (with its [Platform] and the user's appliances) for
 * push messages, or removes it.
 */
interface PushGateway {
    suspend fun register(deviceToken: String, platform: Platform, appliances: List<Any>): PushResult

    suspend fun unregister(deviceToken: String): PushResult
}

/** The outcome of a push registration call: [success] when the service accepted it. */
data class PushResult(val success: Boolean)
