package app.meltezo

/**
 * How a task entry is grouped when the task list is merged: the start and the end entry of an ECP
 * task, an ECP entry with no group id, a merged ECP schedule, or an OCP task.
 */
enum class TaskOrderTag {
    ECP_START,
    ECP_END,
    ECP_NO_GROUP_ID,
    ECP_SCHEDULE,
    OCP_TASK,
}
