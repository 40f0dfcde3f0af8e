package app.tasks.flow

/** The TasksScreenMode values that its callers name, in the order of their names. */
enum class TasksScreenMode {
    TASKS_LIST,
}
