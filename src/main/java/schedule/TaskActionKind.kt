package schedule

/**
 * The TaskActionKind values that its callers name, in the order of their names, and
 * OCP_TASK for a task that is neither (viewmodel.TaskViewModel: the routine order tag of a task of its own).
 */
enum class TaskActionKind {
    ECP_END,
    ECP_START,
    OCP_TASK,
}
