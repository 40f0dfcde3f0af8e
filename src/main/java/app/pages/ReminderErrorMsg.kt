package app.pages

import app.api.TextKey

/** What failed on the routines' reminder page (the entries its callers name). */
enum class RoutineErrorType {
    REMINDER_SUGGESTIONS_NOT_FETCHED,
}

/** An error the reminder page shows: what failed ([type]) and the text key of its message. */
data class ReminderErrorMsg(
    val type: RoutineErrorType,
    val message: TextKey,
)
