/*
 * Feed action carrying a free-text comment on a program's food type.
 */
package app.appliance.task

import app.coldstorage.FoodProgram
import app.coldstorage.ProgramEntry
import app.feed3.FeedAction

data class SubmitFeedback(val foodProgram: FoodProgram, val foodType: ProgramEntry, val comment: String) : FeedAction()
