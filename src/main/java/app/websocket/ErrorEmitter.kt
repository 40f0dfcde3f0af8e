/*
 * Copies an appliance state update's text key and flag into an error event on the shared flow.
 */
package app.websocket

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitError(action: Any, channel: MutableSharedFlow<Any?>) {
    val update = action as ApplianceStateUpdate
    channel.tryEmit(
        ErrorEvent(
            update.textKey,
            update.flag,
        ),
    )
}
