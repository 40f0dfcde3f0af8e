/*
 * Immutable messaging state: enabled flag, subscribe permission, device token, platform and
 * pending messages.
 */
package app.messaging.state

import app.provisioning3.Platform
import app.wellbeing.reducer.State
import messages.Message

data class PushState(
    val isEnabled: Boolean,
    val isUserCanSubscribe: Boolean,
    val deviceToken: String,
    val platform: Platform,
    val messages: List<Message>
) : State
