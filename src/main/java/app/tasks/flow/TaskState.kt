package app.tasks.flow

/**
 * The outcome of a task step that the Tasks screens show once (TaskAddEvent2): the entries that
 * TaskEffectHandler names.
 */
enum class TaskState {
    TASK_ADDED,
    TASK_UPDATED,
    TASK_NOT_ADDED,
    TASK_EXCEEDED_LIMIT,
    FETCH_TASKS_ERROR,
}
