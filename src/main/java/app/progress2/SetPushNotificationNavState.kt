/*
 * Event carrying a CareActionNavState, imported here under the alias PushNotificationNavState.
 */
package app.progress2

import app.care.model.CareActionNavState as PushNotificationNavState
import app.events.Event

data class SetPushNotificationNavState(
    val pushNotificationNavState: PushNotificationNavState
) : Event()
