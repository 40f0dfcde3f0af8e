package app.tasks.flow

import app.appliance.display.SettingValue
import app.programs.SettingGroup
import app.task.TaskItem
import app.tasks.model.TaskProperties
import app.tasks.properties.ProgramTaskProperties
import app.wellbeing.reducer.Action2

// The Tasks screens' actions that TaskEffectHandler (kind 1) answers.

/** Add the task being edited, as it is. */
object AddTask : Action2

/** Add the task being edited with new appliance settings [properties]. */
data class ChangeTaskProperties(val properties: TaskProperties?) : Action2

/** One setting [value] of the group [groupId] changed in the program task [taskId] (its settings [groups], [properties]). */
data class ChangeTaskSetting(
    val groups: List<SettingGroup>,
    val value: SettingValue,
    val groupId: Int?,
    val properties: ProgramTaskProperties,
    val taskId: String,
) : Action2

/** Delete [task]. */
data class DeleteTask(val task: TaskItem) : Action2

/** The task being edited is now [task]. */
data class EditTask(val task: TaskItem) : Action2

/** Load the task list again. */
object RefreshTasks : Action2

/** Save the task being edited (a new task: create it, then store its items). */
object SaveTask : Action2

/** A task was saved or added ([success]). */
data class SaveTaskSuccess(val success: Boolean) : Action2

/** Open [task] in the editor. */
data class SelectTask(val task: TaskItem) : Action2

/** Switch [task] on or off ([enabled]). */
data class ToggleTask(val task: TaskItem, val enabled: Boolean) : Action2

/** Store the changed [task]. */
data class UpdateTask(val task: TaskItem) : Action2

/** The task being edited is now [task]; [modified]: it differs from the stored one. */
data class TaskEdited(val task: TaskItem, val modified: Boolean) : Action2
