/*
 * Feed action holding a routine id, which may be null.
 */
package app.routine

import app.feed3.FeedAction

data class SetOrCreateModifiableRoutine(val routineId: String?) : FeedAction()
