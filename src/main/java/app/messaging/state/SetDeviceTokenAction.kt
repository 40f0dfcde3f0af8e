/*
 * Event carrying a new device token for the reducer and effect handler.
 */
package app.messaging.state

import app.events.Event

data class SetDeviceTokenAction(
    val deviceToken: String
) : Event()
