package tasks

/** Why an action on an appliance's care tasks failed; each kind has its own snackbar text. */
enum class TaskError {
    /** A new task could not be saved. */
    TASK_NOT_ADDED,

    /** A task could not be deleted. */
    TASK_NOT_DELETED,

    /** The appliance already has as many tasks as it may have. */
    TASK_EXCEEDED_LIMIT,

    /** The task list could not be loaded. */
    FETCH_TASKS_ERROR,

    /** A task could not be switched on or off. */
    ENABLE_TASK_ERROR,
}
