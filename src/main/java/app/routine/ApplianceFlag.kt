package app.routine

import app.feed3.FeedAction

/**
 * Asks for the routines again after a routine was stored; [value] tells whether it was a new
 * routine (the list then reports ROUTINE_ADDED, else ROUTINE_UPDATED).
 */
data class ApplianceFlag(val value: Boolean) : FeedAction() {
    /** Whether the stored routine was new; the same value as [value]. */
    val isNewRoutine: Boolean
        get() = value

    /**
     * The routines asked for again from the routine screen [id] (ShowActionCardsCoroutine);
     * [firstVisit] is passed on as [value].
     */
    constructor(id: String, firstVisit: Boolean) : this(firstVisit)
}
