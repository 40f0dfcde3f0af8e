/*
 * Feed action recording whether a program's food type was liked or not.
 */
package app.appliance.task

import app.coldstorage.FoodProgram
import app.coldstorage.ProgramEntry
import app.feed3.FeedAction

data class SetFeedbackLikeStatus(val foodProgram: FoodProgram, val foodType: ProgramEntry, val likedStatus: Boolean) : FeedAction()
