package app.notifications.actions

import app.flow.ActionChannel
import app.notifications.NotificationGroup

/**
 * A flip of [group]'s switch (kind 24: the notification settings' rows), for [channel]. The
 * channel type declares no way to send yet, so the flip is not passed on.
 */
class GroupToggleAction(
    private val kind: Int,
    private val channel: ActionChannel,
    private val group: NotificationGroup,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
