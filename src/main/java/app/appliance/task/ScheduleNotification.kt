/*
 * Feed action to schedule an appliance task notification, carrying duration and food program.
 */
package app.appliance.task

import app.coldstorage.FoodProgram
import app.feed3.FeedAction

data class ScheduleNotification(@JvmField val applianceId: String, @JvmField val taskId: String?, @JvmField val duration: Int, @JvmField val foodProgram: FoodProgram) : FeedAction()
