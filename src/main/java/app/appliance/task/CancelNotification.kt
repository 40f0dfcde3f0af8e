/*
 * Feed action to cancel an appliance notification; taskId may be null.
 */
package app.appliance.task

import app.feed3.FeedAction

data class CancelNotification(@JvmField val applianceId: String, @JvmField val taskId: String?) : FeedAction()
