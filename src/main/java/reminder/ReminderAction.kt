package reminder

/**
 * What a routine reminder side effect reports to the reminder screens.
 */
enum class ReminderAction {
    /** The reminder being edited was updated (its message changed). */
    REMINDER_UPDATE_DONE,
}
