package core

import app.connectivity2.SessionEvent

/** Background work that [WorkScheduler] starts, with the session event that starts it. */
enum class WorkType(val event: SessionEvent) {
    /** Clears what a signed-out user leaves behind. */
    CleanUpAfterSignedOutUser(SessionEvent.CleanUpAfterSignedOutUser),
}
