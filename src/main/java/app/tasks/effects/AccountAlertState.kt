package app.tasks.effects

/** What happened to a routine action, for the message the routine screens show. */
enum class AccountAlertState {
    ROUTINE_ACTION_SAVED,
    ROUTINE_ACTION_FETCHED,
    ROUTINE_ACTION_ADDED,
    ROUTINE_ACTION_NOT_ADDED,
    ROUTINE_ACTION_DELETED,
}
