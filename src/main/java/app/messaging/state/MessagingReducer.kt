/*
 * Pure reducer that copies PushState per messaging event; unrecognised actions return the old
 * state unchanged.
 */
package app.messaging.state

import app.provisioning3.SetPlatform
import app.wellbeing.reducer.Action2

fun reduce(oldState: PushState, action: Action2): PushState {
    return when (action) {
        is SetPlatform -> oldState.copy(platform = action.platform)
        is SetDeviceTokenAction -> oldState.copy(deviceToken = action.deviceToken)
        is ApplianceDisconnect -> oldState.copy(isEnabled = action.success)
        is ApplianceFlag -> oldState.copy(isUserCanSubscribe = action.value)
        is StoreMessageAction -> oldState.copy(messages = oldState.messages.plus(action.message))
        is RemoveProcessedMessageAction -> oldState.copy(
            messages = oldState.messages.filterNot {
                // Drops every message sharing this id, so duplicates all go; no match leaves the
                // list as it was.
                it.id() == action.message.id()

            }
        )
        else -> oldState
    }
}
