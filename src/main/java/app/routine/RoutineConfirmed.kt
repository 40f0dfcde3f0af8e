package app.routine

import app.feed3.FeedAction

/** The user confirmed the routine being edited. */
class RoutineConfirmed : FeedAction() {
    override fun equals(other: Any?): Boolean = other is RoutineConfirmed
    override fun hashCode(): Int = RoutineConfirmed::class.hashCode()
}
