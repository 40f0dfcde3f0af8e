/*
 * A request to change one subscription's flag, which the handler turns into a service call plus
 * SetNotificationGroupEnabled events.
 */
package app.notification

import app.events.Event

data class UpdateNotificationGroup(
    val subscriptionId: String,
    val enabled: Boolean
) : Event()
