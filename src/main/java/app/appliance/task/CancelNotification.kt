package app.appliance.task

import app.feed3.FeedAction

/**
 * Feed action carrying the appliance and an optional task id; a null taskId is allowed.
 */
data class CancelNotification(val applianceId: String, val taskId: String?) : FeedAction()
