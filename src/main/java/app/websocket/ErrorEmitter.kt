package app.websocket

import aC.a0_2

/**
 * Forwards an ApplianceStateUpdate's text key and flag as an ErrorEvent on the channel.
 */
internal suspend fun emitError(action: Any, channel: a0_2) {
    val update = action as ApplianceStateUpdate
    channel.a(
        ErrorEvent(
            update.textKey,
            update.flag,
        ),
    )
}
