package app.screen2

import app.task.TaskItem

/**
 * What the task list sends its view model when a task card is used: open a task
 * ([SelectCavity], before navigating to it) or switch a task on or off ([SetCavityState]).
 */
sealed interface CavityIntent {
    data class SelectCavity(val item: TaskItem) : CavityIntent

    data class SetCavityState(val cavity: TaskItem, val enabled: Boolean) : CavityIntent
}
