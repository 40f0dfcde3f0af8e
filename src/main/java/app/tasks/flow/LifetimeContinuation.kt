package app.tasks.flow

import app.meltezo.RoutineDto
import app.task.TaskItem

/**
 * The store's state of the task screens (AppState.taskState): the tasks of the appliances, the task
 * being shown or edited with its stored routine, and whether tasks are loading or being saved.
 */
data class LifetimeContinuation(
    val tasks: List<TaskItem> = emptyList(),
    val taskItem: TaskItem? = null,
    val taskEntity: RoutineDto? = null,
    val isActive: Boolean = false,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
) {
    /** The tasks as the cavity list shows them (the same list). */
    val cavities: List<TaskItem> get() = tasks

    /**
     * Whether the task being edited ([taskItem]) holds changes that are not stored: it differs from
     * the stored task of the same id, or no task of its id is stored yet (the leave-task action of
     * the task screen, app.screen2.MeatballAction, asks before leaving then).
     */
    @JvmField
    val hasUnsavedChanges: Boolean = taskItem != null && taskItem != tasks.firstOrNull { it.taskId == taskItem.taskId }
}
