/*
 * Feed action that carries one routine to edit, plus the updated routine list.
 */
package app.routine

import app.automation.Routine
import app.feed3.FeedAction

data class CreateEditableRoutine(
    val routineItem: Routine,
    val updatedRoutines: List<Routine>
) : FeedAction()
