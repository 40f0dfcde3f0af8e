/*
 * An event carrying group settings; the settings handler emits it with an empty list when the
 * fetch has no data.
 */
package app.notification

import app.events.Event

data class LoadNotificationGroups(
    val notificationGroupSetting: List<Any>
) : Event()
