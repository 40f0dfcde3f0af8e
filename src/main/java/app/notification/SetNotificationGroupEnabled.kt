/*
 * Sets one subscription's enabled flag; emitted before the update call and again, inverted, if the
 * call fails.
 */
package app.notification

import app.events.Event

data class SetNotificationGroupEnabled(
    val subscriptionId: String,
    val enabled: Boolean
) : Event()
