package app.tabs

import app.task.TaskItem
import app.task3.DehumTaskProperties
import app.wellbeing.reducer.State

/**
 * Immutable state of the dehumidifier task settings; like [AirPurifierTaskState] it tells whether
 * an edited task differs from the saved one and can be scheduled.
 */
data class DehumTaskState(val tasks: List<TaskItem> = emptyList()) : State {

    /**
     * True when the edited task has days, a title and both times set and, for a task saved
     * before, when its title, schedule or dehumidifier settings differ from the saved ones.
     */
    fun needsUpdate(internalTaskId: String, updatedTaskItem: TaskItem): Boolean {
        val taskSettingsReady = updatedTaskItem.weekDays.isAnyDaySelected() &&
            updatedTaskItem.title.isNotBlank() &&
            !updatedTaskItem.startTime.isNullOrBlank() &&
            !updatedTaskItem.endTime.isNullOrBlank()
        if (updatedTaskItem.taskId.isNullOrEmpty()) return taskSettingsReady
        val oldTaskItem = tasks.find { it.uniqueId == internalTaskId }
        val oldProperties = oldTaskItem?.applianceProperties as? DehumTaskProperties
        val newProperties = updatedTaskItem.applianceProperties as? DehumTaskProperties
        val modified = oldTaskItem?.title != updatedTaskItem.title ||
            oldTaskItem.startTime != updatedTaskItem.startTime ||
            oldTaskItem.endTime != updatedTaskItem.endTime ||
            oldTaskItem.weekDays != updatedTaskItem.weekDays ||
            oldProperties != newProperties
        return modified && taskSettingsReady
    }
}
