/*
 * Event removing every stored message whose id matches this message's id.
 */
package app.messaging.state

import app.events.Event
import messages.Message

data class RemoveProcessedMessageAction(
    val message: Message
) : Event()
