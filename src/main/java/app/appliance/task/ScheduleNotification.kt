package app.appliance.task

import app.coldstorage.FoodProgram
import app.feed3.FeedAction

/**
 * Feed action to schedule a notification; duration is passed through unchanged, with no range
 * check.
 */
data class ScheduleNotification(val applianceId: String, val taskId: String?, val duration: Int, val foodProgram: FoodProgram) : FeedAction()
