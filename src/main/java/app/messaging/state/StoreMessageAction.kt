/*
 * Event appending its message to the end of the PushState message list.
 */
package app.messaging.state

import app.events.Event
import messages.Message

data class StoreMessageAction(
    val message: Message
) : Event()
