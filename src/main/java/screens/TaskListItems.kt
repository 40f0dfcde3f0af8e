@file:JvmName("TaskListItems")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/** A task's row for a robot in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun TaskListItem(robot: wellbeing.ListItemState, task: app.task.TaskItem, viewModel: app.actions2.ActionViewModel, composer: Composer, changed: Int) {
    showPlainDestination("TaskListItem", null, composer, changed)
}
